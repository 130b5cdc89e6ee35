/*
 * Starts the full context and sends MockMvc requests to each endpoint with tokens for a worker, a
 * parent and a guest, then checks the JSON bodies. The comparison is lenient, so only the fields
 * listed must match.
 */
package sl;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class ApplicationTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Only the body is compared and the HTTP status is never checked, so an error body passes
     * whatever status comes with it.
     */
    private void expect(String json, RequestBuilder request) throws Exception {
        mvc.perform(request).andExpect(content().json(json));
    }

    @Test
    void user() throws Exception {
        // A request with no token header is expected to be stopped by the interceptor with code
        // 401.
        expect("{code:401}", get("/user"));
        expect("{userId:2}", get("/user").header("token", "worker-token"));
        // A parent token without a student id is expected to give code 403 instead of a detail.
        expect("{code:403}", get("/user").header("token", "parent-token"));
    }

    @Test
    void parent() throws Exception {
        expect("{id:7,label:'Mum'}", get("/parent").header("token", "parent-token").header("studentId", "s1"));
        expect("{code:403}", get("/parent").header("token", "parent-token"));
        // A token for the wrong role is expected to give code 402.
        expect("{code:402}", get("/parent").header("token", "worker-token"));
    }

    @Test
    void worker() throws Exception {
        expect("{id:9,label:'Teacher'}", get("/worker").header("token", "worker-token"));
        // The guest token is expected to give 402, not 401, because it is a known token without a
        // worker row.
        expect("{code:402}", get("/worker").header("token", "guest-token"));
        expect("{code:403}", get("/worker").header("token", "parent-token"));
    }
}
