package server;

/**
 * The endpoints of one screen or feature of the app, registered by StandInServer.start() or by the
 * Routes class that names it.
 */
public interface Routes {

    void register(StandInServer server);
}
