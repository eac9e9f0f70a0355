package server;

/** TODO */
public class P11ContractRoutes implements Part {

    @Override
    public void register(StandInServer server) {
    }

    static boolean mendShared(Data data, String userId, P11Routes.Run run) {
        return false;
    }
}
