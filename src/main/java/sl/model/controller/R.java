package sl.model.controller;

import lombok.Value;

@Value(staticConstructor = "error")
public class R {

    int code;
    String msg;
}
