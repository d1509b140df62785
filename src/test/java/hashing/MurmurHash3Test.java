package hashing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MurmurHash3Test {

    @Test
    public void hashesMatchTheReferenceAndTheTextFormEncodesUtf8() {
        byte[] hello = "hello".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0x248bfa47, MurmurHash3.murmurhash3_x86_32(hello, 0, hello.length, 0));
        assertEquals(0, MurmurHash3.murmurhash3_x86_32(new byte[0], 0, 0, 0));

        // The CharSequence form hashes the UTF-8 bytes, including 2-, 3- and 4-byte characters and
        // tails of every length.
        for (String text : new String[] {"a", "ab", "abc", "abcd", "héllo wörld €", "emoji \uD83D\uDE00!"}) {
            byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
            assertEquals(text, MurmurHash3.murmurhash3_x86_32(utf8, 0, utf8.length, 42),
                    MurmurHash3.murmurhash3_x86_32(text, 0, text.length(), 42));
        }
    }
}
