package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// the reading actions: uploads are listed back page by page (newest first) and by month
public class JkezHealthTest {

    private static String post(String action, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ServerRule.server().port() + "/jkezapp/" + action).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(b);
        }
        return b.toString("UTF-8");
    }

    private static List<String> all(String xml, String tag) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
        while (m.find()) out.add(m.group(1));
        return out;
    }

    @Test
    public void uploadsArePagedNewestFirstAndFilteredByMonth() throws Exception {
        String id = "9077";
        ServerRule.server().store.table("jkez_user").add(Store.row("ID", 9077L, "mo", "13900000077"));
        String[] days = {"2025-01-05", "2025-01-20", "2025-02-01", "2025-02-14", "2025-03-02"};
        for (int i = 0; i < days.length; i++) {
            String r = post("uploadbpdate", "userid=" + id + "&pcp=" + (120 + i) + "&pdp=80&pm=70&createtime=" + days[i] + " 08:00:00");
            assertEquals("200", all(r, "success").get(0));
        }
        assertEquals("600", all(post("uploadbpdate", "userid=" + id + "&pcp=x&pdp=80&pm=70"), "success").get(0));
        assertEquals("600", all(post("uploadbpdate", "userid=99999&pcp=120&pdp=80&pm=70"), "success").get(0));

        String page0 = post("findPageList", "userId=" + id + "&type=1&page=0&size=2");
        String page2 = post("findPageList", "userId=" + id + "&type=1&page=2&size=2");
        assertEquals(List.of("124", "123"), all(page0, "pcp"));
        assertEquals(List.of("120"), all(page2, "pcp"));
        String anchored = post("findPageList", "userId=" + id + "&type=1&page=0&size=2&createTime=2025-02-01 08:00:00");
        assertEquals(List.of("122", "121"), all(anchored, "pcp"));
        assertTrue(all(post("findPageList", "userId=" + id + "&type=2&page=0&size=20"), "id").isEmpty());

        // the month as the trend screen asks for it: start and end in either parameter
        String feb = post("findMonthList", "userId=" + id + "&type=1&createTime=2025-2-1&minCreateTime=2025-3-1");
        assertEquals(List.of("123", "122"), all(feb, "pcp"));

        // blood sugar goes up in mmol/L and is listed in tenths (the app divides by 10); a new meal slot sticks
        String up = post("uploadbdsdata", "userid=" + id + "&bds=5.6&mensType=1");
        String bdsId = all(up, "id").get(0);
        post("uploadbdsdata", "bdsId=" + bdsId + "&mensType=3");
        String bs = post("findPageList", "userId=" + id + "&type=2&page=0&size=20");
        assertEquals(List.of("56"), all(bs, "bds"));
        assertEquals(List.of("3"), all(bs, "mensType"));

        // uric acid as the app sends it (0.45 f x 100.0) comes back as 45 hundredths
        post("uploadUaData", "userid=" + id + "&ua=" + (0.45f * 100.0d));
        assertEquals(List.of("45"), all(post("findPageList", "userId=" + id + "&type=5&page=0&size=20"), "ua"));
    }
}
