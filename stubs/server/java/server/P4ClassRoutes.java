package server;

class P4ClassRoutes implements Part {

    @Override
    public void register(StandInServer server) {
    }
}
