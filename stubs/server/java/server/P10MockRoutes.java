package server;

/** The mock exams. */
public class P10MockRoutes implements Part {

    @Override
    public void register(StandInServer server) {
    }
}
