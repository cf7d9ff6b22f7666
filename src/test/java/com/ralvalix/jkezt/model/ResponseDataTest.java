package com.ralvalix.jkezt.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseDataTest {

    @Test
    public void readsStatusRecordsFieldsAndEntries() throws Exception {
        RequestParams spec = new RequestParams();
        spec.setSuccessKey("success");
        spec.setListKeys(new String[]{"item"});
        spec.setFieldNames(new String[]{"id", "ktitle"});
        ResponseData d = ResponseData.parse("<?xml version=\"1.0\"?><root><success>200</success>"
                + "<item num=\"7\"><id>1</id><ktitle>a &amp; b</ktitle><skip>x</skip></item><item><id>2</id></item></root>", spec);
        assertEquals("200", d.getCode());
        assertEquals(2, d.getItems().size());
        assertEquals("a & b", d.getItems().get(0).getValue("ktitle"));
        assertEquals("7", d.getItems().get(0).getValue("num"));
        assertNull(d.getItems().get(0).getValue("skip"));
        assertNull(d.getItems().get(1).getValue("ktitle"));

        spec.setEntryNames(new String[]{"kcontent"});
        d = ResponseData.parse("<root><kcontent>text</kcontent></root>", spec);
        assertNull(d.getCode());
        assertEquals("text", d.getEntries().get(0).getValue());
    }
}
