package server;

/**
 * Part P9's endpoints: the review of the user's practice (wrong-question book, favourites, notes,
 * exercise history: P9ReviewRoutes, on P8's sets "questions", "exercisePapers", "answerRecords",
 * "favItems", "questionNotes"), the question search (P9SearchRoutes) and the interview bank
 * (P9InterviewRoutes).
 */
public class P9Routes implements Part {

    @Override
    public void register(StandInServer server) {
        new P9ReviewRoutes().register(server);
        new P9SearchRoutes().register(server);
        new P9InterviewRoutes().register(server);
    }
}
