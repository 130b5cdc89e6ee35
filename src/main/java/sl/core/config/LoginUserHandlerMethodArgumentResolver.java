/*
 * Supplies a LoginUserDetail to any controller parameter of that type or a subtype by passing the
 * request's "user" attribute through the login RPC. Unlike the parent resolver, it reads no
 * studentId header, so the DTO goes to draw unchanged.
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

import sl.exception.login.SelectStudentNotFoundException;
import sl.model.api.login.LoginUserDetail;
import sl.model.api.login.LoginUserDto;
import sl.model.controller.R;
import sl.rpc.login.ILoginRpc;

@Component
public class LoginUserHandlerMethodArgumentResolver implements HandlerMethodArgumentResolver {

    @Autowired
    private ILoginRpc loginRpc;
    @Autowired
    private HttpServletResponse response;

    @Override
    public boolean supportsParameter(MethodParameter parameter) {

        // Selection is by type alone, so the parameter needs no annotation.
        return  LoginUserDetail.class.isAssignableFrom(parameter.getParameterType());
    }



    @Override
    public LoginUserDetail resolveArgument(MethodParameter parameter, ModelAndViewContainer container, NativeWebRequest request, WebDataBinderFactory factory) throws Exception {

        final LoginUserDto user = (LoginUserDto) request.getAttribute("user", RequestAttributes.SCOPE_REQUEST);
        try {
            return loginRpc.draw(user);
        } catch (SelectStudentNotFoundException e) {
            // Only a missing student selection becomes a 403 body. Other exceptions from draw
            // propagate without writing to the response.
            AuthorizationInterceptor.output(R.error(403, "登陆时家长角色,但是没有选择studentId"), response);
            throw e;
        }
    }
}
