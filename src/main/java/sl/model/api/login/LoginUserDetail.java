package sl.model.api.login;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LoginUserDetail {

    private Long userId;
    private String studentId;
}
