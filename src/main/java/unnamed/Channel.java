/*
 * Declares a closable source that yields Payloads, exposes its Frame and accepts Listeners.
 */
package unnamed;

import java.io.IOException;

public interface Channel extends Cloneable{

    Frame getFrame();

    Payload read() throws IOException;

    void addListener(Listener listener);

    void close();
    boolean isOpen();
}
