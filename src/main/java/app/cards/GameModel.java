/*
 * Runs a four-seat trick game. It owns the deck, the table, the score counter and one Player per
 * seat, all built once and reused across deals. startGame resets everything and deals. Each deal
 * shuffles, gives every seat a 13-card quarter, and then either lets the user choose cards for an
 * exchange that rotateHands completes, or starts play with the holder of the two of clubs.
 * playCard reports penalties, startPlayerTurn passes the move to the next seat, and finishRound
 * awards each trick and, after the thirteenth, notifies the listener. continueGame then deals
 * again or ends the game.
 */
package app.cards;

import java.util.Iterator;

import app.bot.strategy.GameContext;
import app.bot.strategy.MoveStrategy;
import app.log.Logger;

public class GameModel implements GameContext {
   private final CardList deck = CardList.createDeck();
   /**
    * The table receives this model as a back-reference during field initialization, before the
    * constructor body runs.
    */
   private final TableModel table = new TableModel(this);
   private final ScoreCounter scores = new ScoreCounter();
   private final Player userSeat;
   private final Player leftSeat;
   private final Player frontSeat;
   private final Player rightSeat;
   private final PlayerList seats;
   /**
    * Decides in rotateHands which seat receives whose selected cards; it advances once per deal in
    * the cycle defined by Seat.nextSeat.
    */
   private Seat turnSeat;
   /**
    * Counts tricks within a deal, from 1 to 13.
    */
   private int roundNumber;
   private boolean running;
   private GameListener listener;

   public GameModel() {
      // All four players share one validator and one strategy instance.
      DefaultMoveValidator validator = new DefaultMoveValidator(this.table);
      MoveStrategy strategy = new MoveStrategy(this);
      this.userSeat = new Player(this, Seat2.USER, validator, strategy);
      this.leftSeat = new Player(this, Seat2.LEFT, validator, strategy);
      this.frontSeat = new Player(this, Seat2.FRONT, validator, strategy);
      this.rightSeat = new Player(this, Seat2.RIGHT, validator, strategy);
      this.seats = new PlayerList();
      this.seats.add(this.userSeat);
      this.seats.add(this.leftSeat);
      this.seats.add(this.frontSeat);
      this.seats.add(this.rightSeat);
   }

   private void dealRound(boolean isNewGame) {
      Logger.instance.log("MODELS", "( GameModel )**************************************************");
      Logger.instance.log("MODELS", "( GameModel )*               Новая раздача                    *");
      Logger.instance.log("MODELS", "( GameModel )**************************************************");
      Logger.instance.log("MODELS", "( GameModel )");
      // A new game starts at LEFT and each later deal advances one step, so NONE comes every
      // fourth deal.
      this.turnSeat = isNewGame ? Seat.LEFT : this.turnSeat.nextSeat();
      this.roundNumber = 1;
      this.table.clearTable();
      this.scores.resetRound();
      this.seats.clearTricks();
      // Hands hold the deck's own Card objects, so clearing highlights on the deck clears them on
      // every card a player was dealt.
      this.deck.setAllHighlighted(false);
      this.deck.shuffle();
      Iterator iterator = this.seats.iterator();

      while(iterator.hasNext()) {
         Player player = (Player)iterator.next();
         CardList hand;
         // USER gets deck positions 0–12, LEFT 13–25, FRONT 26–38 and RIGHT 39–51 of the shuffled
         // deck.
         switch (player.getSeat()) {
            case USER:
               hand = this.deck.takeFirstHand();
               break;
            case LEFT:
               hand = this.deck.takeSecondHand();
               break;
            case RIGHT:
               hand = this.deck.takeFourthHand();
               break;
            case FRONT:
               hand = this.deck.takeThirdHand();
               break;
            default:
               continue;
         }

         player.dealHand(hand, this.turnSeat);
      }

      // Any direction other than NONE starts the exchange through the user's seat; with NONE, play
      // begins at once.
      if (this.turnSeat.hasSeat()) {
         this.seats.findBySeat(Seat2.USER).chooseCards(this.turnSeat);
      } else {
         this.activateReadySeat();
      }

   }

   /**
    * Starts the first player in list order who holds the two of clubs. If there is none, nothing
    * starts.
    */
   private void activateReadySeat() {
      Iterator iterator = this.seats.iterator();

      while(iterator.hasNext()) {
         Player player = (Player)iterator.next();
         if (player.hasTwoOfClubs()) {
            player.makeMove(true, true);
            break;
         }
      }

   }

   @Override
   public Card getTopCard() {
      return this.table.getCard();
   }

   @Override
   public CardList getDeck() {
      return this.deck;
   }

   @Override
   public CardList getTableCards() {
      return this.table.getTableCards();
   }

   /**
    * Every play is reported to the listener, PenaltyKind.NONE included. The field is read into a
    * local once, so the null check and the call use the same reference.
    */
   public void playCard(Seat2 seat, Card card) {
      PenaltyKind kind = this.table.playCard(seat, card);
      GameListener current = this.listener;
      if (current != null) {
         current.onPenalty(kind);
      }

   }

   /**
    * The winner collects the trick and its points first. For tricks 1 to 12, the winner then leads
    * the next trick with makeMove(false, true); after trick 13, the listener is told before
    * scores.endRound runs.
    */
   public void finishRound(Seat2 winnerSeat, CardList tableCards) {
      this.seats.findBySeat(winnerSeat).addToTrick(tableCards);
      this.scores.addPoints(winnerSeat, tableCards);
      if (this.roundNumber < 13) {
         Logger.instance.log("MODELS", "( GameModel )finishRound: Еще не последний круг");
         ++this.roundNumber;
         this.seats.findBySeat(winnerSeat).makeMove(false, true);
      } else {
         GameListener current = this.listener;
         if (current != null) {
            current.onRoundComplete();
         }

         this.scores.endRound();
         this.seats.notifyTricks();
      }

   }

   /**
    * USER, and any other value, fall to the default branch and map to the user's player.
    */
   public Player getSeat(Seat2 seat) {
      Player player;
      switch (seat) {
         case LEFT:
            player = this.leftSeat;
            break;
         case FRONT:
            player = this.frontSeat;
            break;
         case RIGHT:
            player = this.rightSeat;
            break;
         default:
            player = this.userSeat;
      }

      return player;
   }

   public ScoreCounter getScores() {
      return this.scores;
   }

   public TableModel getTable() {
      return this.table;
   }

   /**
    * Each seat's pending cards are set to another seat's selection. For LEFT, the user's selection
    * goes to left, left's to front, front's to right and right's to the user; RIGHT runs the other
    * way. FRONT swaps user with front and left with right, and NONE moves nothing. Then all four
    * players finish and the holder of the two of clubs leads.
    */
   public void rotateHands() {
      switch (this.turnSeat) {
         case LEFT:
            this.leftSeat.setPending(this.userSeat.getSelected());
            this.frontSeat.setPending(this.leftSeat.getSelected());
            this.rightSeat.setPending(this.frontSeat.getSelected());
            this.userSeat.setPending(this.rightSeat.getSelected());
            break;
         case RIGHT:
            this.rightSeat.setPending(this.userSeat.getSelected());
            this.frontSeat.setPending(this.rightSeat.getSelected());
            this.leftSeat.setPending(this.frontSeat.getSelected());
            this.userSeat.setPending(this.leftSeat.getSelected());
            break;
         case FRONT:
            this.frontSeat.setPending(this.userSeat.getSelected());
            this.userSeat.setPending(this.frontSeat.getSelected());
            this.leftSeat.setPending(this.rightSeat.getSelected());
            this.rightSeat.setPending(this.leftSeat.getSelected());
            break;
         default:
            break;
      }

      this.leftSeat.finishTrick();
      this.frontSeat.finishTrick();
      this.rightSeat.finishTrick();
      this.userSeat.finishTrick();
      this.activateReadySeat();
   }

   /**
    * Passes true as the first makeMove argument only during the first trick of a deal.
    */
   public void startPlayerTurn(Seat2 lastSeat) {
      Logger.instance.log("MODELS", (new StringBuilder()).append("( GameModel )[initNextPlayerMove] игрок: ").append(lastSeat.getIndex()).toString());
      Player player = this.seats.findByNextSeat(lastSeat);
      if (player != null) {
         player.makeMove(this.roundNumber == 1, false);
      } else {
         Logger.instance.log("MODELS", "( GameModel )ERROR!!!");
         Logger.instance.log("MODELS", "( GameModel )[initNextPlayerMove] ЧО-то не нашли следующего игрока!");
         Logger.instance.log("MODELS", "( GameModel )ERROR!!!");
      }

   }

   public boolean isRunning() {
      return this.running;
   }

   /**
    * Resets hands, table and scores before dealing, and marks the game as running.
    */
   public void startGame() {
      this.seats.clearHands();
      this.table.reset();
      this.scores.reset();
      this.running = true;
      this.dealRound(true);
   }

   /**
    * Called after a deal ends: a finished game clears running and reports the final position;
    * otherwise the next deal advances the direction.
    */
   public void continueGame() {
      if (this.scores.isGameOver()) {
         this.running = false;
         GameListener current = this.listener;
         if (current != null) {
            current.onGameEnd(this.scores.getPosition());
         }
      } else {
         this.dealRound(false);
      }

   }

   public void setListener(GameListener listener) {
      this.listener = listener;
   }

   public interface GameListener {
      void onPenalty(PenaltyKind kind);

      void onRoundComplete();

      void onGameEnd(int position);
   }
}
