package server;

/** TODO */
public class P11PlanRoutes implements Part {

    @Override
    public void register(StandInServer server) {
    }
}
