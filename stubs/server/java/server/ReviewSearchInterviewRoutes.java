package server;

/**
 * The review of the user's practice (wrong-question book, favourites, notes,
 * exercise history: PracticeReviewRoutes, on QuestionRoutes' sets "questions", "exercisePapers", "answerRecords",
 * "favItems", "questionNotes"), the question search (QuestionSearchRoutes) and the interview bank
 * (InterviewBankRoutes).
 */
public class ReviewSearchInterviewRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        new PracticeReviewRoutes().register(server);
        new QuestionSearchRoutes().register(server);
        new InterviewBankRoutes().register(server);
    }
}
