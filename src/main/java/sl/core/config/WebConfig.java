/*
 * Connects the login handling to Spring MVC. The token interceptor is registered with no path
 * patterns, so it runs for every path. Every HandlerMethodArgumentResolver bean in the context is
 * added for controller parameters. An extra exception resolver is appended to the end of the
 * chain.
 */
package sl.core.config;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Autowired
    private AuthorizationInterceptor authorizationInterceptor;
    /**
     * Spring injects every bean of this type here. If there are none, the list is empty and no
     * resolvers are added.
     */
    @Autowired
    private List<HandlerMethodArgumentResolver> loginResolvers;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(authorizationInterceptor);
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.addAll(loginResolvers);
    }

    @Override
    public void extendHandlerExceptionResolvers(List<HandlerExceptionResolver> resolvers) {
        // If the response is already committed, an empty ModelAndView marks the exception as
        // handled, so no error view is rendered over the body already sent. Otherwise null passes
        // the exception on to the other resolvers.
        resolvers.add((request, response, handler, e) -> response.isCommitted() ? new ModelAndView() : null);
    }
}
