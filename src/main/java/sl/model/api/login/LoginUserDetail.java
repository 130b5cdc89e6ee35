/*
 * Immutable pair of user id and student id, built by LoginRpc.draw.
 */
package sl.model.api.login;

import lombok.Value;

@Value
public class LoginUserDetail {

    Long userId;
    String studentId;
}
