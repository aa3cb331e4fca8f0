package app.json;

import internal.ReaderAccess;

import tree.TreeReader;

import java.io.IOException;

public final class NameValueAdapter extends ReaderAccess {

      /**
       * Switches a pending name token to the matching value token so the name can be read as a value.
       */
      @Override
      public void promoteNameToValue(TokenReader reader) throws IOException {
        // Tree readers promote the name themselves; other readers rewrite their peeked token code
        // below.
        if (reader instanceof TreeReader) {
          ((TreeReader) reader).promoteNameToValue();
        } else {
          int p = reader.peeked;
          // Zero means nothing is peeked yet, so doPeek fills it before mapping.
          if (p == 0) {
            p = reader.doPeek();
          }
          // Any other code means the pending token is not a name.
          if (p == 13) {
            reader.peeked = 9;
          } else if (p == 12) {
            reader.peeked = 8;
          } else if (p == 14) {
            reader.peeked = 10;
          } else {
            throw new IllegalStateException("Expected a name but was " + reader.peek() + reader.locationString());
          }
        }
      }
}
