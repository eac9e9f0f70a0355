package server;

/** TODO */
public class P11TaskRoutes implements Part {

    @Override
    public void register(StandInServer server) {
    }
}
