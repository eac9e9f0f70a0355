package server;

class P4OrderRoutes implements Part {

    @Override
    public void register(StandInServer server) {
    }
}
