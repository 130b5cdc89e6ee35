/*
 * Resolves controller parameters marked @LoginWorker to a Worker for the current login. The login
 * RPC turns the request's "user" DTO into a LoginUserDetail. The login service then finds the
 * worker, which takes its label from the DTO. Nested try blocks map each lookup failure to its own
 * error code.
 */
package sl.core.config;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

import sl.app.api.login.service.ILoginService;
import sl.exception.login.SelectStudentNotFoundException;
import sl.exception.worker.WorkerNotFoundException;
import sl.model.annotation.LoginWorker;
import sl.model.api.login.LoginUserDetail;
import sl.model.api.login.LoginUserDto;
import sl.model.controller.R;
import sl.model.domain.worker.Worker;
import sl.rpc.login.ILoginRpc;

@Component
public class LoginWorderResolver implements HandlerMethodArgumentResolver {

    @Autowired
    private ILoginRpc loginRpc;
    @Autowired
    private ILoginService loginService;
    /**
     * The resolver is shared across requests; Spring injects a proxy that targets the current
     * request's response.
     */
    @Autowired
    private HttpServletResponse response;

    @Override
    public boolean supportsParameter(MethodParameter parameter) {

        return parameter.getParameterAnnotation(LoginWorker.class) != null;
    }

    @Override
    public Worker resolveArgument(MethodParameter parameter, ModelAndViewContainer container, NativeWebRequest request, WebDataBinderFactory factory) throws Exception {

        // No studentId header is read here, so the DTO keeps whatever studentId it already
        // carries.
        final LoginUserDto user = (LoginUserDto) request.getAttribute("user", RequestAttributes.SCOPE_REQUEST);
        Worker worker = null;

        try {
            final LoginUserDetail userDetail = loginRpc.draw(user);
            try {
                worker = loginService.getWorker(userDetail);
                worker.setLabel(user.getLabel());
            } catch(WorkerNotFoundException e) {
                // Writes 402 when the login resolved but no worker was found, then rethrows so the
                // handler is not called.
                AuthorizationInterceptor.output(R.error(402, "登陆类型不是职工"), response);
                throw e;
            }
        } catch (SelectStudentNotFoundException e) {
            AuthorizationInterceptor.output(R.error(403, "登陆时家长角色,但是没有选择studentId"), response);
            throw e;
        }

        return worker;
    }
}
