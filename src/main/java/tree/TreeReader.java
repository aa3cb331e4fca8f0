/*
 * Serializes a Gson tree to JSON text and reads it back through TokenReader, with one addition:
 * the next object name can be read as a string value.
 */
package tree;

import app.json.TokenReader;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads a JSON tree as a token stream.
 */
public class TreeReader extends TokenReader {
    public TreeReader(JsonElement tree) {
        super(new StringReader(tree.toString()));
    }

    public void promoteNameToValue() throws IOException {
        if (doPeek() != PEEKED_DOUBLE_QUOTED_NAME) {
            throw new IllegalStateException("Expected a name but was " + peek() + locationString());
        }
        // Relabels the peeked name as a double-quoted string, so that nextString returns it.
        peeked = PEEKED_DOUBLE_QUOTED;
    }
}
