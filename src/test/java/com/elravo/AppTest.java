/*
 * Smoke tests that the application boots two ways and answers "Hello, World!" at its root. One
 * runs it as a Spring Boot server on a random port; the other deploys it into an embedded Tomcat
 * under the /grading context path, the way a servlet container would.
 */
package com.elravo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.Set;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.web.SpringServletContainerInitializer;

/**
 * Points the datasource at an in-memory H2 database so no external database is needed.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "spring.datasource.url=jdbc:h2:mem:grading")
class AppTest {
    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    void startsAndAnswersHello() {
        assertEquals("Hello, World!", restTemplate.getForObject("/", String.class));
    }

    @Test
    void startsInAServletContainer() throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
        // Port 0 lets the OS pick a free port, which is read back from the connector below.
        tomcat.setPort(0);
        Context context = tomcat.addContext("/grading", null);
        // A separate in-memory database name keeps this deployment from sharing tables with the
        // Spring Boot test context.
        context.addParameter("spring.datasource.url", "jdbc:h2:mem:war");
        // The initializer only starts classes among those given that implement
        // WebApplicationInitializer, so App must be one for the context to come up.
        context.addServletContainerInitializer(new SpringServletContainerInitializer(), Set.of(App.class));
        tomcat.start();
        try {
            String url = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/grading/";
            assertEquals("Hello, World!", new TestRestTemplate().getForObject(url, String.class));
        } finally {
            tomcat.stop();
        }
    }
}
