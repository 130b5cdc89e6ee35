package sl.model.controller;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class R {

    private int code;
    private String msg;

    public static R error(int code, String msg) {
        return new R(code, msg);
    }
}
