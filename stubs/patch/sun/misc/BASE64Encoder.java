/*
 * Stand-in (stubs/patch): the JDK-internal sun.misc.BASE64Encoder the avatar upload calls, which
 * Java 17 no longer has. Only encodeBuffer: Base64 in lines of 76 characters, each ending in a line
 * break. It joins module jdk.unsupported through --patch-module (see pom.xml).
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    public String encodeBuffer(byte[] bytes) {
        String text = Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(bytes);
        return text.isEmpty() ? text : text + "\n";
    }
}
