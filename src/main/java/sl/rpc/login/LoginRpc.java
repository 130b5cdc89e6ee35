/*
 * Reads login state from the database. check maps the first matching token row to a user, or
 * returns null when there is none. draw builds the detail, but requires a student id from any user
 * who has parent rows.
 */
package sl.rpc.login;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import sl.exception.login.SelectStudentNotFoundException;
import sl.model.api.login.LoginUserDetail;
import sl.model.api.login.LoginUserDto;

@Service
public class LoginRpc implements ILoginRpc {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public LoginUserDto check(String token) {
        return jdbcTemplate.query("select * from token where token = ?",
                new BeanPropertyRowMapper<>(LoginUserDto.class), token).stream().findFirst().orElse(null);
    }

    @Override
    public LoginUserDetail draw(LoginUserDto user) throws SelectStudentNotFoundException {
        // Because && short-circuits, the count query runs only when the student id is null. For
        // example, user 5 with no student and two parent rows gives a count of 2 and throws, while
        // a worker with zero parent rows passes.
        if (user.getStudentId() == null && jdbcTemplate.queryForObject("select count(*) from parent where user_id = ?", Integer.class, user.getUserId()) > 0) {
            throw new SelectStudentNotFoundException();
        }
        return new LoginUserDetail(user.getUserId(), user.getStudentId());
    }
}
