/*
 * Stops any request whose "token" header does not match a stored token, writing a 401 JSON body
 * and ending the handler chain. On success it stores the user it found as the request attribute
 * "user" for later steps.
 */
package sl.core.config;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

import com.fasterxml.jackson.databind.ObjectMapper;

import sl.model.api.login.LoginUserDto;
import sl.model.controller.R;
import sl.rpc.login.ILoginRpc;

@Component
public class AuthorizationInterceptor implements HandlerInterceptor {

    @Autowired
    private ILoginRpc loginRpc;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // A missing header gives null, which matches no token row, so the request is treated the
        // same as one with an unknown token.
        final LoginUserDto user = loginRpc.check(request.getHeader("token"));
        if (user == null) {
            output(R.error(401, "未登录"), response);
            // Returning false skips the handler, so the JSON written by output is the whole
            // response.
            return false;
        }
        request.setAttribute("user", user);
        return true;
    }

    /**
     * Creates a new ObjectMapper on every call and writes R as JSON straight into the response
     * writer, with the content type set before writing.
     */
    public static void output(R r, HttpServletResponse response) throws IOException {
        response.setContentType("application/json;charset=UTF-8");
        new ObjectMapper().writeValue(response.getWriter(), r);
    }
}
