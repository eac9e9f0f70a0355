package server;

/**
 * The endpoints of one part of the app. StandInServer registers the class server.P&lt;n&gt;Routes
 * (n = 0..11) of every part that has one; it needs a public no-argument constructor.
 */
public interface Part {

    void register(StandInServer server);
}
