/*
 * check maps a token to its stored user; draw turns that user into a login detail or throws.
 */
package sl.rpc.login;

import sl.exception.login.SelectStudentNotFoundException;
import sl.model.api.login.LoginUserDetail;
import sl.model.api.login.LoginUserDto;

public interface ILoginRpc {

    LoginUserDto check(String token);

    LoginUserDetail draw(LoginUserDto user) throws SelectStudentNotFoundException;
}
