package internal;

import app.json.TokenReader;

import java.io.IOException;

/**
 * Reaches into a TokenReader's pending token, which its own API does not expose.
 */
public abstract class ReaderAccess {
    /**
     * Makes the pending name readable as a string value.
     */
    public abstract void promoteNameToValue(TokenReader reader) throws IOException;
}
