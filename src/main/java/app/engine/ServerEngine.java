/*
 * Contract for a server engine exposing its environment and connectors, with start and stop.
 */
package app.engine;

import java.util.List;

import app.server.Environment;
import app.server.ServerComponent;

public interface ServerEngine extends ServerComponent {
    Environment getEnvironment();

    List<Connector> getConnectors();

    void start();

    void stop();
}
