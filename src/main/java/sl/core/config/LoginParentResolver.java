/*
 * Builds the Parent argument for controller parameters marked @LoginParent. It takes the logged-in
 * user from the "user" request attribute, attaches the studentId header to it, has the login RPC
 * turn it into a LoginUserDetail, and loads the parent through the login service. Each known
 * lookup failure writes its own error body and is rethrown.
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
import sl.exception.parent.ParentNotFoundException;
import sl.model.annotation.LoginParent;
import sl.model.api.login.LoginUserDetail;
import sl.model.api.login.LoginUserDto;
import sl.model.controller.R;
import sl.model.domain.parent.Parent;
import sl.rpc.login.ILoginRpc;

@Component
public class LoginParentResolver implements HandlerMethodArgumentResolver {

    @Autowired
    private ILoginRpc loginRpc;
    @Autowired
    private ILoginService loginService;
    @Autowired
    private HttpServletResponse response;


    @Override
    public boolean supportsParameter(MethodParameter parameter) {

        // Matches on the annotation only, not on the parameter type.
        return parameter.getParameterAnnotation(LoginParent.class) != null;
    }

    @Override
    public Parent resolveArgument(MethodParameter parameter, ModelAndViewContainer container, NativeWebRequest request, WebDataBinderFactory factory) throws Exception {
        // If the header is absent, null is stored as the studentId before the RPC call.
        final String studentId = request.getHeader("studentId");
        final LoginUserDto user = (LoginUserDto) request.getAttribute("user", RequestAttributes.SCOPE_REQUEST);
        // Changes the request's own DTO so that draw sees the selected student. An earlier step
        // must have stored the "user" attribute.
        user.setStudentId(studentId);
        Parent parent = null;

        try {
            final LoginUserDetail userDetail = loginRpc.draw(user);
            parent = loginService.getParent(userDetail);
            // The label comes from the request user, not from the loaded parent.
            parent.setLabel(user.getLabel());
        } catch (SelectStudentNotFoundException e ) {
            // Writes a 403 body to the response, then rethrows so the handler method is not
            // invoked.
            AuthorizationInterceptor.output(R.error(403, "登陆时家长角色,但是没有选择studentId"), response);
            throw e;
        } catch (ParentNotFoundException e) {
            AuthorizationInterceptor.output(R.error(402, "登陆用户不是家长角色"), response);
            throw e;
        }

        return parent;
    }
}
