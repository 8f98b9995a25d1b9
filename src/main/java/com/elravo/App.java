/*
 * Boots the Spring application, either from main or as a WAR through the servlet initializer, and
 * after startup prints a banner with the context id, default locale, time zone and configured
 * port. The port reaches the static field through an instance setter that Spring calls while it
 * creates this bean. That means main can read the port only after run returns.
 */
package com.elravo;

import java.time.ZoneId;
import java.util.Locale;
import java.util.TimeZone;

import org.openjdk.nashorn.internal.runtime.regexp.joni.Config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
public class App extends SpringBootServletInitializer {

    private static String serverPort;

    @Value("${server.port}")
    public void setServerPort(String port){
        App.serverPort = port;
    }

    @Override
    protected SpringApplicationBuilder configure(final SpringApplicationBuilder application) {
        // Used only when a servlet container deploys the application; main is not called there, so
        // the banner is not printed in that case.
        return application.sources(App.class);
    }

    public static void main(String[] args) {

        // Set before the context starts, so code run during startup that reads the default zone
        // sees UTC, as does ZoneId.systemDefault() in the banner.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        ConfigurableApplicationContext applicationContext =
                SpringApplication.run(App.class, args);
        Config.log.printf("\n" +
                " ________    _______   ________\n" +
                "|\\_____  \\  /  ___  \\ |\\   ____\\\n" +
                " \\|___/  /|/__/|_/  /|\\ \\  \\___|_\n" +
                "     /  / /|__|//  / / \\ \\_____  \\\n" +
                "    /  / /     /  /_/__ \\|____|\\  \\\n" +
                "   /__/ /     |\\________\\ ____\\_\\  \\\n" +
                "   |__|/       \\|_______||\\_________\\\n" +
                "                         \\|_________|\n" +
                "Application %s Successfully started. Default language: %s. " +
                "Default region: %s. Default TimeZone: %s, Server Port: %s",
                applicationContext.getId(),
                Locale.getDefault().getLanguage(),
                Locale.getDefault().getCountry(),
                ZoneId.systemDefault(), serverPort);
    }
}
