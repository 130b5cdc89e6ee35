/*
 * Three GET endpoints that return their argument unchanged: the login detail, the parent marked
 * with @LoginParent, or the worker marked with @LoginWorker. Each argument is built before the
 * handler runs, so every response reflects that lookup.
 */
package sl.app.api.login.controller;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import sl.model.annotation.LoginParent;
import sl.model.annotation.LoginWorker;
import sl.model.api.login.LoginUserDetail;
import sl.model.domain.parent.Parent;
import sl.model.domain.worker.Worker;

@RestController
public class LoginController {

    /**
     * Reached only after AuthorizationInterceptor has accepted the token, because it is registered
     * for every path.
     */
    @GetMapping("/user")
    public LoginUserDetail user(LoginUserDetail userDetail) {
        return userDetail;
    }

    @GetMapping("/parent")
    public Parent parent(@LoginParent Parent parent) {
        return parent;
    }

    @GetMapping("/worker")
    public Worker worker(@LoginWorker Worker worker) {
        return worker;
    }
}
