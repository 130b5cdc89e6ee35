/*
 * Mutable copy of a token row, filled through setters by matching column names.
 */
package sl.model.api.login;

import lombok.Data;

@Data
public class LoginUserDto {

    private Long userId;
    private String label;
    private String studentId;
}
