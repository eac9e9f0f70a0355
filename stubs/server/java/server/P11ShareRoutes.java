package server;

/** TODO */
public class P11ShareRoutes implements Part {

    @Override
    public void register(StandInServer server) {
    }
}
