package server;

/**
 * Part P9's endpoints: the review of the user's practice (wrong-question book, favourites, notes,
 * exercise history: PracticeReviewRoutes, on P8's sets "questions", "exercisePapers", "answerRecords",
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
