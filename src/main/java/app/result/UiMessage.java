/*
 * Message type with two cases: Empty, meaning there is nothing to show, and Text, which carries a
 * non-null string.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiMessage {

    public static final class Empty extends UiMessage {
        /**
         * Shared instance; Empty does not override equals, so other Empty instances compare by
         * identity.
         */
        public static final Empty INSTANCE;

        public Empty() {
            super();
        }

        static {
            Empty empty = new Empty();
            INSTANCE = empty;
        }
    }

    public static final class Text extends UiMessage {
        public final String text;

        public Text(String message) {
            super();
            if (message == null) throw null;

            this.text = message;
        }

        @Override
        public String toString() {
            // The printed label is Message, not Text; for example, Message(message=Hi).
            return "Message(message=" + this.text + ")";
        }

        @Override
        public int hashCode() {
            String value = this.text;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            // Equal when the other object is a Text holding the same string; no subclass can
            // match, since Text is final.
            if (this != other) {
                if (other instanceof Text) {
                    Text that = (Text) other;
                    if (Intrinsics.areEqual((Object) this.text, (Object) that.text)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }
    }
}
