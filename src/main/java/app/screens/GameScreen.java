/*
 * Runs the gameplay table. TableGame reports dealing, passing, turns, tricks and scores through
 * the Listener callbacks, and each callback hands the work to the view for the named seat. User
 * input goes the other way. A stage-wide touch listener and the pass button turn taps into pass
 * selections, long-press plays and drag-and-drop plays, then call passCards or playCard on the
 * controller. The state field gates all input: callbacks set a waiting state, and each path that
 * calls the controller first sets SYS_ACTIONS. Two timer tasks handle the long-press play and the
 * repeating move hint.
 */
package app.screens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.cards.Card;
import app.cards.CardList;
import app.cards.PenaltyKind;
import app.cards.RoundPoints;
import app.cards.Seat;
import app.cards.Seat2;
import app.logic.TableGame;
import app.text.Phrases;
import cardgame.CardGame;
import game.table.BoardLayout;
import game.table.BottomHandLayout;
import game.table.DealController;
import game.table.DraggableCard;
import game.table.HandCard;
import game.table.LeftHandLayout;
import game.table.MessageBubbles;
import game.table.PlacementLayout;
import game.table.RightHandLayout;

import y.kolyhanov.hearts.views.ArrowButton;
import y.kolyhanov.hearts.views.PointButton;
import y.kolyhanov.hearts.views.PointsDialog;

/**
 * Core gameplay screen. Orchestrates the table:
 * <ul>
 *   <li>{@link BoardLayout} – Player's hand</li>
 *   <li>{@link PlacementLayout} – Trick area</li>
 *   <li>Three side panels – Opponent hands (left/right/front)</li>
 *   <li>{@link DealController} – Dealing and played cards</li>
 *   <li>{@link MessageBubbles} – Message bubbles from players</li>
 *   <li>{@link PointButton}/{@link PointsDialog} – Score display</li>
 *   <li>{@link ArrowButton} – Pass direction / Pass button</li>
 * </ul>
 */
public class GameScreen extends BaseMenuScreen implements TableGame.Listener, PointsDialog.ClickListener {

    // ─── Sub-view fields ───
    private final DealController dealController;
    /**
     * One layout per seat. The Listener callbacks choose among them by Seat2 value, and USER
     * always maps to the board layout.
     */
    private final BoardLayout userHand;
    private final LeftHandLayout leftHand;
    private final BottomHandLayout frontHand;
    private final RightHandLayout rightHand;
    private final PlacementLayout trickView;
    private final MessageBubbles infoView;

    // ─── Buttons ───
    private final PointButton pointsButton;
    private final ArrowButton passButton;

    // ─── Overlay ───
    private final Image dimOverlay;
    /**
     * Kept off the stage until the score button is clicked; dismissPanels removes it again once
     * its fade ends.
     */
    private final PointsDialog pointsDialog;
    /**
     * The centred position is computed once in the constructor. The open and close animations are
     * both offset from it by (-20, +20).
     */
    private final float dialogX;
    private final float dialogY;
    /**
     * True from the score-button click until dismissPanels runs. keyUp relies on it to decide
     * whether Back or Escape has a panel to close.
     */
    private boolean panelOpen;

    // ─── Game state ───
    private final TableGame gameController;
    /**
     * One draggable view and one shadow view per deck card, built once in the constructor and
     * keyed by Card. Sub-views reach them through the accessors, and resetRound resets them rather
     * than rebuilding them.
     */
    private final Map<Card, DraggableCard> cardViews;
    private final Map<Card, HandCard> cardShadowViews;
    /**
     * Cards picked for passing. The touch listener keeps this list to at most three entries.
     */
    private final List<DraggableCard> selectedCards;
    /**
     * Read from the take-cards delay setting in updateLabels and handed to dealCards each time a
     * deal starts.
     */
    private int currentBid;
    /**
     * The card under the pointer during USER_MOVING; the long-press task plays this card.
     */
    private DraggableCard movingCard;
    /**
     * Starts in SYS_ACTIONS, so card touches are ignored until the controller starts a pass or a
     * turn.
     */
    private TableState state = TableState.SYS_ACTIONS;

    // ─── Drag tracking ───
    private boolean dragging;
    /**
     * dragArmed stays true only while the pointer remains near the press point, and only then may
     * the long-press task play the card. moveFinished records that the task has played it, so drag
     * and release handling stops.
     */
    private boolean dragArmed;
    private float pressX;
    private float pressY;
    private boolean moveFinished;

    // ─── Actions ───
    /** Seconds a card must be held in place before it is played. */
    private static final float MOVE_DELAY_SECONDS = 0.8f;

    /**
     * Fires MOVE_DELAY_SECONDS after a press on a playable card. It plays the card only if the
     * touch is still down, the pointer never left the press area and no play has happened yet.
     * Example: a press held on the same spot for 0.8 s plays the card without any drag.
     */
    private final Timer.Task moveDelayAction = new Timer.Task() {
        @Override
        public void run() {
            if (!dragging || !dragArmed || moveFinished) {
                return;
            }
            moveFinished = true;
            if (movingCard != null) {
                state = TableState.SYS_ACTIONS;
                gameController.playCard(movingCard.getCard());
            }
        }
    };

    /**
     * Hint shown while the user's move is awaited.<br>
     * Repeats every 13 seconds until the user plays a card.
     */
    private final DelayedAction hintAction = new DelayedAction() {
        @Override
        public void run() {
            // isForced() holds the forced flag given in onTurnStarted, not timer state. It
            // picks the forced-turn wording.
            String hintText = isForced()
                    ? game.getVariant().getPlayerLabel(Phrases.choose())
                    : game.getVariant().getIndexedLabel(Phrases.choose());
            // The bubble appears for whichever seat Seat2.random() returns.
            infoView.enqueue(Seat2.random(), hintText);
            // The task reschedules itself, so the hint repeats until onCardRemoved for the user,
            // hide or disposeStage cancels it.
            Timer.schedule(hintAction, 13.0f);
        }
    };

    // ─── Constructor ───
    public GameScreen(CardGame game) {
        super(game);

        // Card selection for passing, dragging and long-press play
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float localX, float localY, int pointer, int button) {
                if (event.getTarget() == null || !(event.getTarget() instanceof DraggableCard)) {
                    // Returning true keeps touchDragged and touchUp coming to this listener for
                    // the rest of the touch, even when the press missed a card.
                    return true;
                }
                DraggableCard card = (DraggableCard) event.getTarget();
                switch (state) {
                    case USER_WAITING_CHOICE_3_CARDS:
                        // Tapping a selected card deselects it. A new card is ignored while three
                        // are already lifted, so the selection never goes above three.
                        if (selectedCards.contains(card)) {
                            selectedCards.remove(card);
                            card.drop();
                        } else if (selectedCards.size() < 3) {
                            selectedCards.add(card);
                            card.lift();
                        }
                        break;
                    case USER_WAITING_MOVE:
                        // Unplayable cards do not react, and the state stays USER_WAITING_MOVE.
                        if (card.isPlayable()) {
                            movingCard = card;
                            movingCard.pickUp();
                            state = TableState.USER_MOVING;
                            dragging = true;
                            dragArmed = true;
                            pressX = localX;
                            pressY = localY;
                            moveFinished = false;
                            // Prevents scheduling a task that is still pending from an earlier
                            // press.
                            if (!moveDelayAction.isScheduled()) {
                                Timer.schedule(moveDelayAction, MOVE_DELAY_SECONDS);
                            }
                        }
                        break;
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float localX, float localY, int pointer) {
                // Once the long-press has played the card, further pointer movement must not drag
                // it.
                if (moveFinished) {
                    return;
                }
                if (state == TableState.USER_MOVING && movingCard != null) {
                    // Moving 20 units or more on either axis turns the press into a drag. The
                    // long-press is cancelled, and the card then only follows the pointer until it
                    // is released.
                    if (dragArmed && !isNearPoint(localX, localY, pressX, pressY)) {
                        moveDelayAction.cancel();
                        dragArmed = false;
                    }
                    movingCard.dragTo(localX, localY);
                }
            }

            @Override
            public void touchUp(InputEvent event, float localX, float localY, int pointer, int button) {
                if (state == TableState.USER_MOVING && movingCard != null) {
                    dragging = false;
                    if (dragArmed && !isNearPoint(localX, localY, pressX, pressY)) {
                        dragArmed = false;
                    }
                    // Releasing always closes the long-press window, even if the timer has not
                    // fired yet.
                    moveDelayAction.cancel();
                    if (!moveFinished) {
                        // Card dropped in the upper area is played
                        if (localY > 360) {
                            state = TableState.SYS_ACTIONS;
                            gameController.playCard(movingCard.getCard());
                        } else {
                            // Example: a release at y = 300 lands here. The card animates back,
                            // the hand is re-arranged once it arrives, and the turn is awaited
                            // again.
                            state = TableState.USER_WAITING_MOVE;
                            movingCard.returnHome(new Runnable() {
                                @Override
                                public void run() {
                                    userHand.arrangeCards();
                                }
                            });
                        }
                    }
                    movingCard = null;
                }
            }
        });

        // Score button (top-left)
        pointsButton = createPointButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The overlay is added before the dialog so the dialog draws above it. Both land
                // above every view the constructor added.
                panelOpen = true;
                stage.addActor(dimOverlay);
                stage.addActor(pointsDialog);
                dimOverlay.addAction(Actions.sequence(
                        Actions.alpha(0f),
                        Actions.fadeIn(0.2f)
                ));
                // The dialog starts at the (-20, +20) offset and slides to the centre, mirroring
                // the close animation in dismissPanels.
                pointsDialog.addAction(Actions.sequence(
                        Actions.alpha(0f),
                        Actions.moveBy(-20.0f, 20.0f),
                        Actions.parallel(
                                Actions.fadeIn(0.2f),
                                Actions.moveTo(dialogX, dialogY, 0.2f, Interpolation.exp5In)
                        )
                ));
            }
        });
        pointsButton.setPosition(200.0f, stage.getHeight() - 200.0f);
        stage.addActor(pointsButton);

        // Pass button
        passButton = createArrowButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks outside the pass phase do nothing, including clicks after a pass has been
                // sent.
                if (state != TableState.USER_WAITING_CHOICE_3_CARDS) return;

                if (selectedCards.size() == 3) {
                    CardList toPass = new CardList();
                    for (DraggableCard card : selectedCards) {
                        toPass.add(card.getCard());
                        // Clears each lifted card's drag state before the cards are handed to the
                        // controller.
                        card.resetDrag();
                    }
                    selectedCards.clear();
                    passButton.setVisible(false);
                    // Presses are ignored from here until the first turn starts.
                    state = TableState.SYS_ACTIONS;
                    gameController.passCards(toPass);
                } else {
                    // User tried to pass without selecting 3 cards
                    infoView.enqueue(Seat2.random(), GameScreen.this.game.getVariant().getCountedLabel(Phrases.choose()));
                }
            }
        });
        passButton.setPosition(
                game.getScale() / 2f - 100.0f,
                game.getReferenceHeight() / 2f - 100.0f
        );
        stage.addActor(passButton);

        // Game controller + card views
        gameController = new TableGame(game.getSession(), this);
        cardViews = new HashMap<Card, DraggableCard>();
        cardShadowViews = new HashMap<Card, HandCard>();
        // deck() supplies the cards, and each gets its view pair before any sub-view is built.
        for (Card card : gameController.deck()) {
            cardViews.put(card, new DraggableCard(game.getCardTextures(), card));
            cardShadowViews.put(card, new HandCard(game.getCardTextures(), card));
        }
        selectedCards = new ArrayList<DraggableCard>();

        // ─── Create all sub-views (helpers) ───
        trickView = new PlacementLayout(this);
        dealController = new DealController(this);
        userHand = new BoardLayout(this);
        leftHand = new LeftHandLayout(this);
        frontHand = new BottomHandLayout(this);
        rightHand = new RightHandLayout(this);
        infoView = new MessageBubbles(this);

        // ─── Dim overlay ───
        dimOverlay = new Image();
        // Covers the whole reference area behind the dialog.
        dimOverlay.setBounds(
                0f,
                0f,
                getGameContext().getScale(),
                getGameContext().getReferenceHeight()
        );
        dimOverlay.setDrawable(getGameContext().getBackgrounds().getTulleBackground());
        // ─── Points dialog ───
        pointsDialog = createPointsDialog(this);
        // Centres the dialog on the reference area using its packed width and height.
        dialogX = getGameContext().getScale() / 2f - pointsDialog.getWidth() / 2f;
        dialogY = getGameContext().getReferenceHeight() / 2f - pointsDialog.getHeight() / 2f;
        pointsDialog.setPosition(dialogX, dialogY);

        // Add to stage in correct order (bottom to top z-order)
        stage.addActor(trickView);
        stage.addActor(dealController);
        stage.addActor(leftHand);
        stage.addActor(frontHand);
        stage.addActor(rightHand);
        stage.addActor(userHand);
        stage.addActor(infoView);
    }

    /** Returns true when two points are within the drag-arm threshold. */
    private boolean isNearPoint(float x1, float y1, float x2, float y2) {
        // Both axes must differ by less than 20. Example: a press at (100, 100) and a pointer at
        // (115, 125) give dx 15 and dy 25, so the points are not near.
        return Math.abs(x1 - x2) < 20.0f && Math.abs(y1 - y2) < 20.0f;
    }

    // ─── UI overrides ───

    @Override
    public boolean keyUp(int keyCode) {
        // Back or Escape closes an open panel before the default handling
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
            // When a panel was open, closing it consumes the key and super.keyUp is not reached.
            if (dismissPanels()) return false;
        }
        return super.keyUp(keyCode);
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public void updateLabels() {
        super.updateLabels();
        // Every card view reloads its face, so a change of card textures applies to cards already
        // on the table.
        for (DraggableCard card : cardViews.values()) {
            card.reloadFace(game.getCardTextures());
        }
        for (HandCard shadow : cardShadowViews.values()) {
            shadow.setFace(game.getCardTextures());
        }
        // The message bubbles are locked or unlocked according to the dialog setting.
        infoView.setLocked(game.getSettings().isDialogOff());
        pointsDialog.setPlayerInfo(game.getVariant());
        if (trickView != null) {
            if (game.getSettings().isLastRoundOff()) {
                trickView.hideSlots();
            } else {
                trickView.showSlots();
            }
        }
        // The new delay takes effect at the next deal, not one already running.
        currentBid = game.getSettings().getTakeCardsDelay();
        dismissPanels();
    }

    /** Hide any open panel/dialog. */
    protected boolean dismissPanels() {
        // panelOpen is cleared at once, so a second call during the fade does nothing and returns
        // false.
        if (panelOpen) {
            panelOpen = false;
            dimOverlay.addAction(Actions.sequence(
                    Actions.fadeOut(0.2f, Interpolation.exp5Out),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            dimOverlay.remove();
                        }
                    })
            ));
            pointsDialog.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.fadeOut(0.2f, Interpolation.exp5Out),
                            Actions.moveTo(dialogX - 20.0f, dialogY + 20.0f, 0.2f, Interpolation.exp5Out)
                    ),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            pointsDialog.remove();
                        }
                    })
            ));
            // Returning true tells keyUp that the key was spent closing the panel.
            return true;
        }
        return false;
    }

    @Override
    protected Runnable getBackAction() {
        return new Runnable() {
            @Override
            public void run() {
                game.showScreen(ScreenId.MENU);
            }
        };
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void show() {
        super.show();
        // A turn still awaited when the table is shown again gets its hints again.
        if (state == TableState.USER_WAITING_MOVE) {
            // hintAction.isForced() still holds the flag from the last onTurnStarted, so the hint
            // wording matches that turn.
            onTurnStarted(Seat2.USER, hintAction.isForced());
        }
    }

    @Override
    public void hide() {
        super.hide();
        // No hint is given while the table is not shown.
        hintAction.cancel();
    }

    @Override
    protected void fadeIn() {
        super.fadeIn();
        // Each element resets to transparent and fades in over 0.2 s alongside the base screen.
        passButton.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
        pointsButton.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
        dealController.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
        userHand.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
        leftHand.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
        frontHand.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
        rightHand.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
        trickView.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
        infoView.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f)));
    }

    @Override
    protected void fadeOutThen(Runnable onComplete) {
        super.fadeOutThen(onComplete);
        passButton.addAction(Actions.fadeOut(0.1f, Interpolation.exp5Out));
        pointsButton.addAction(Actions.fadeOut(0.1f, Interpolation.exp5Out));
        userHand.addAction(Actions.fadeOut(0.1f, Interpolation.exp5Out));
        leftHand.addAction(Actions.fadeOut(0.1f, Interpolation.exp5Out));
        frontHand.addAction(Actions.fadeOut(0.1f, Interpolation.exp5Out));
        rightHand.addAction(Actions.fadeOut(0.1f, Interpolation.exp5Out));
        trickView.addAction(Actions.fadeOut(0.1f, Interpolation.exp5Out));
        infoView.addAction(Actions.fadeOut(0.1f, Interpolation.exp5Out));
        // onComplete is chained to the deal view's 0.1 s fade. Every view here uses the same
        // duration, so it runs as they all finish.
        dealController.addAction(Actions.sequence(
                Actions.fadeOut(0.1f, Interpolation.exp5Out),
                Actions.run(onComplete)
        ));
    }

    // ─── TableGame.Listener implementation ───

    @Override
    public void updateHand(Seat2 player, CardList currentCards, CardList formerCards) {
        // The user's hand takes only the current cards. Opponent layouts also receive the former
        // cards to show a selection.
        switch (player) {
            case USER:
                userHand.setHand(currentCards);
                break;
            case LEFT:
                leftHand.setCardsWithSelection(currentCards, formerCards);
                break;
            case FRONT:
                frontHand.setCardsWithSelection(currentCards, formerCards);
                break;
            case RIGHT:
                rightHand.setCardsWithSelection(currentCards, formerCards);
                break;
        }
    }

    @Override
    public void onCardRemoved(Seat2 player, Card card) {
        switch (player) {
            case USER:
                // Removing a user card ends the hint cycle for that turn.
                hintAction.cancel();
                userHand.removeCard(card);
                break;
            case LEFT:
                leftHand.removeCard(card);
                break;
            case FRONT:
                frontHand.removeCard(card);
                break;
            case RIGHT:
                rightHand.removeCard(card);
                break;
        }
    }

    @Override
    public void onCardPlayed(Seat2 player, Card card) {
        game.playCardMoveSound();
        dealController.popCard(player, card);
    }

    @Override
    public void onSoundEffect(PenaltyKind kind) {
        switch (kind) {
            case HEARTS:
                game.playHeartsSound();
                break;
            case QUEEN_SPADES:
                game.playQueenSpadesSound();
                break;
        }
    }

    @Override
    public void onCardsSelected(Seat2 player, CardList cards) {
        switch (player) {
            case USER:
                // The user's selected cards go to the board, while opponents' cards are only shown
                // as disabled.
                userHand.addToBoard(cards);
                break;
            case LEFT:
                leftHand.setCardsDisabled(cards);
                break;
            case FRONT:
                frontHand.setCardsDisabled(cards);
                break;
            case RIGHT:
                rightHand.setCardsDisabled(cards);
                break;
        }
    }

    @Override
    public void onCardsReceived(Seat2 player, CardList cards) {
        switch (player) {
            case USER:
                userHand.addToHand(cards);
                break;
            case LEFT:
                leftHand.setCards(cards);
                break;
            case FRONT:
                frontHand.setCards(cards);
                break;
            case RIGHT:
                rightHand.setCards(cards);
                break;
        }
    }

    @Override
    public void onPassStarted(Seat2 player, Seat seat) {
        if (player == Seat2.USER) {
            // Entering this state enables tap selection and makes the pass button respond.
            state = TableState.USER_WAITING_CHOICE_3_CARDS;
            switch (seat) {
                case LEFT:
                    passButton.useLeftArrow();
                    break;
                case FRONT:
                    passButton.useFrontArrow();
                    break;
                case RIGHT:
                    passButton.useRightArrow();
                    break;
            }
            // With Seat.NONE no arrow is set and the button stays hidden.
            passButton.setVisible(seat != Seat.NONE);
        }
    }

    @Override
    public void onTurnStarted(Seat2 player, boolean forced) {
        if (player == Seat2.USER) {
            state = TableState.USER_WAITING_MOVE;
            // A hint that is already pending keeps its forced flag and timing. Otherwise the first
            // hint comes after 5 s and later ones every 13 s.
            if (!hintAction.isScheduled()) {
                hintAction.setForced(forced);
                Timer.schedule(hintAction, 5.0f);
            }
        }
    }

    @Override
    public void onTrickChanged(Map<Seat2, Card> trickMap) {
        trickView.showPlacedCards(trickMap);
    }

    @Override
    public void onScoresChanged(int playerScore, int opponent3Score, int opponent2Score, int opponent1Score, ArrayList<RoundPoints> scores) {
        // The four totals go to fixed label slots in this order. pointsDialog receives the same
        // values plus the per-round list.
        pointsButton.setFourthText("" + playerScore);
        pointsButton.setSecondText("" + opponent3Score);
        pointsButton.setFirstText("" + opponent2Score);
        pointsButton.setThirdText("" + opponent1Score);
        pointsDialog.setScores(playerScore, opponent3Score, opponent2Score, opponent1Score, scores);
    }

    @Override
    public void onRoundCleared() {
        // Input is blocked and every hand and trick slot is emptied, but selections and scores are
        // left as they are.
        state = TableState.SYS_ACTIONS;
        dealController.stopAll();
        trickView.resetSlots();
        leftHand.clearCards();
        frontHand.clearCards();
        rightHand.clearCards();
        userHand.clearCards();
    }

    @Override
    public void onSpeedSelected(int newSpeed) {
        // The chosen speed is recorded in the statistics before the game switches to it.
        game.getSettings().recordStat(newSpeed);
        game.playFinishSound();
        game.setSpeed(newSpeed);
    }

    @Override
    public void onDealStarted(Seat2 player) {
        // The dealing animation uses the delay cached from the settings in updateLabels.
        dealController.dealCards(player, currentBid);
    }

    @Override
    public void onCloseClicked() {
        dismissPanels();
    }

    // ─── Public accessors for sub-views ───
    public CardGame getGameContext() {
        return game;
    }

    public Map<Card, DraggableCard> getCardViews() {
        return cardViews;
    }

    public Map<Card, HandCard> getCardShadowViews() {
        return cardShadowViews;
    }

    public CardList getDeck() {
        return gameController.deck();
    }

    /**
     * Does more than onRoundCleared: it also drops the selection and moving card, clears the score
     * dialog and button labels, and resets the drag state of every card view.
     */
    public void resetRound() {
        movingCard = null;
        state = TableState.SYS_ACTIONS;
        selectedCards.clear();
        pointsDialog.resetValues();
        dealController.stopAll();
        userHand.clearCards();
        leftHand.clearCards();
        frontHand.clearCards();
        rightHand.clearCards();
        trickView.resetSlots();
        pointsButton.resetLabels();
        for (DraggableCard card : cardViews.values()) {
            card.resetDrag();
        }
    }

    public void pauseRound() {
        userHand.clearCards();
        leftHand.clearCards();
        frontHand.clearCards();
        rightHand.clearCards();
        // The hand views are emptied before the controller is paused.
        gameController.pause();
    }

    public void stopDealing() {
        gameController.stop();
    }

    public void resumeDealing() {
        gameController.resume();
    }

    @Override
    public void disposeStage() {
        // The hint is cancelled first so no hint is queued on the table after it is disposed.
        hintAction.cancel();
        gameController.playerDispose();
        super.disposeStage();
    }

    // ─── Delayed action type ───
    abstract static class DelayedAction extends Timer.Task {
        /**
         * Set only by onTurnStarted when no hint is pending. It is read when the hint text is
         * chosen and by show().
         */
        private boolean scheduled;

        public boolean isForced() {
            return scheduled;
        }

        public void setForced(boolean scheduled) {
            this.scheduled = scheduled;
        }
    }

    // ─── Table state machine ───
    public enum TableState {
        /** User must select 3 cards to pass. */
        USER_WAITING_CHOICE_3_CARDS,
        /** Waiting for the user to make a move. */
        USER_WAITING_MOVE,
        /** User is dragging a card. */
        USER_MOVING,
        /** System-driven animation in progress (user can't interact). */
        SYS_ACTIONS
    }
}
