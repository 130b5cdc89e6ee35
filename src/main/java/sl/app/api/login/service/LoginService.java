/*
 * Looks up parent and worker rows through JdbcTemplate and maps each column onto the bean property
 * with the same name. Every query may return several rows. Only the first row is kept, and an
 * empty result becomes the matching not-found exception.
 */
package sl.app.api.login.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import sl.exception.parent.ParentNotFoundException;
import sl.exception.worker.WorkerNotFoundException;
import sl.model.api.login.LoginUserDetail;
import sl.model.domain.parent.Parent;
import sl.model.domain.worker.Worker;

@Service
public class LoginService implements ILoginService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public Parent getParent(LoginUserDetail userDetail) throws ParentNotFoundException {
        // Parent rows are matched on both user and student. With a null student id the SQL
        // comparison "= NULL" is never true, so nothing matches and ParentNotFoundException is
        // thrown.
        return jdbcTemplate.query("select * from parent where user_id = ? and student_id = ?",
                new BeanPropertyRowMapper<>(Parent.class), userDetail.getUserId(), userDetail.getStudentId())
                .stream().findFirst().orElseThrow(ParentNotFoundException::new);
    }

    @Override
    public Worker getWorker(LoginUserDetail userDetail) throws WorkerNotFoundException {
        // Workers are matched on user id alone, so the student id is ignored here.
        return jdbcTemplate.query("select * from worker where user_id = ?",
                new BeanPropertyRowMapper<>(Worker.class), userDetail.getUserId())
                .stream().findFirst().orElseThrow(WorkerNotFoundException::new);
    }
}
