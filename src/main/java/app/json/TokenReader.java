package app.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * A JsonReader that can take a name ahead and hand it out again as a name or, once promoted, as a
 * string value. peeked says what was taken ahead, in Gson's numbering: 12 to 14 a name, 8 to 10 a
 * string made from one, 0 nothing.
 */
public class TokenReader extends JsonReader {
    public static final int PEEKED_NONE = 0;
    public static final int PEEKED_SINGLE_QUOTED = 8;
    public static final int PEEKED_DOUBLE_QUOTED = 9;
    public static final int PEEKED_UNQUOTED = 10;
    public static final int PEEKED_DOUBLE_QUOTED_NAME = 13;

    public int peeked = PEEKED_NONE;
    public String pendingName;

    public TokenReader(Reader in) {
        super(in);
    }

    /**
     * Takes a pending name ahead. Returns what was taken ahead, or PEEKED_NONE when the next token
     * is no name.
     */
    public int doPeek() throws IOException {
        if (peeked == PEEKED_NONE && super.peek() == JsonToken.NAME) {
            pendingName = super.nextName();
            peeked = PEEKED_DOUBLE_QUOTED_NAME;
        }
        return peeked;
    }

    public boolean promoted() {
        return peeked >= PEEKED_SINGLE_QUOTED && peeked <= PEEKED_UNQUOTED;
    }

    @Override
    public JsonToken peek() throws IOException {
        if (peeked == PEEKED_NONE) {
            return super.peek();
        }
        return promoted() ? JsonToken.STRING : JsonToken.NAME;
    }

    @Override
    public String nextName() throws IOException {
        if (peeked == PEEKED_NONE || promoted()) {
            return super.nextName();
        }
        peeked = PEEKED_NONE;
        return pendingName;
    }

    @Override
    public String nextString() throws IOException {
        if (!promoted()) {
            return super.nextString();
        }
        peeked = PEEKED_NONE;
        return pendingName;
    }

    public String locationString() {
        return " at path " + getPath();
    }
}
