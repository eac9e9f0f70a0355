/*
 * Checks ApiUrls' host setting. Each test sets or clears the system property teacher.api.host and
 * calls initBaseUrls so the static bases are rebuilt from it. It then compares the URL getters
 * with the expected strings. The @After step clears the property and rebuilds again, so a host set
 * by one test does not carry into the next.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.Test;

/** The setting teacher.api.host moves every base and the fixed file URLs; without it the defaults stay. */
public class ApiUrlsTest {

    private static final String HOST = "http://127.0.0.1:8080";

    @After
    public void clearSetting() {
        System.clearProperty("teacher.api.host");
        ApiUrls.initBaseUrls();
    }

    @Test
    public void settingPointsEveryBaseAtTheHost() throws Exception {
        System.setProperty("teacher.api.host", HOST);
        ApiUrls.initBaseUrls();

        int bases = 0;
        // Finds the bases by reflection: every static field whose name ends in Base. setAccessible
        // lets private fields be read.
        for (Field f : ApiUrls.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getName().endsWith("Base")) {
                f.setAccessible(true);
                assertTrue(f.getName() + " = " + f.get(null), ((String) f.get(null)).startsWith(HOST));
                bases++;
            }
        }
        // Eight such fields are expected. Adding or renaming a base without the suffix changes
        // this count and fails the test.
        assertEquals(8, bases);
        assertEquals(HOST + "/api/beet/ad/list", ApiUrls.adListUrl());
        assertEquals(HOST + "/api/graft/quickly/login/bind", ApiUrls.quickLoginBindUrl());
        assertEquals(HOST + "/study-web-app/course/userExamPassRateRank", ApiUrls.examPassRateRankUrl());
        // By default the file URLs sit on hosts other than the API host, yet the setting moves
        // them to the same single host.
        assertEquals(HOST + "/mobile_log.json", ApiUrls.mobileLogJsonUrl());
        assertEquals(HOST + "/area.json", ApiUrls.areaJsonUrl());
        assertEquals(HOST + "/studyvue/APP/JSON/kefu.json", ApiUrls.kefuJsonUrl());
    }

    @Test
    public void withoutSettingTheDefaultsStay() {
        System.clearProperty("teacher.api.host");
        ApiUrls.initBaseUrls();

        assertEquals("https://api-v3.study-app.example/api/beet/ad/list", ApiUrls.adListUrl());
        assertEquals("https://api-v3.study-app.example/api/graft/quickly/login/bind", ApiUrls.quickLoginBindUrl());
        assertEquals("https://api-v3.study-app.example/study-web-app/course/userExamPassRateRank", ApiUrls.examPassRateRankUrl());
        assertEquals("https://ubt.study-app.example/mobile_log.json", ApiUrls.mobileLogJsonUrl());
        assertEquals("https://staticdata.study-app.example/area.json", ApiUrls.areaJsonUrl());
        assertEquals("https://files.study-app.example/studyvue/APP/JSON/kefu.json", ApiUrls.kefuJsonUrl());
    }
}
