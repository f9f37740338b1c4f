/*
 * Chooses the card a computer-controlled seat plays and judges bids, reading the hand and table
 * through the TrumpSeat in view. chooseCard splits into leading (toBeat null) and following. Each
 * path filters the hand by suit, rank or points and ranks cards through beats, bestCard,
 * lowestCard and isTopRemaining. These compare rank only: jack, nine, ace and ten outrank king and
 * queen in that order, and points are 3, 2, 1 and 1 for those four. While following, chooseCard
 * can call view.openTrump and then reread trump from view.table. scoreBid turns a hand into a
 * minimum acceptable bid and, on most paths, sets leadLetter.
 */
package app.ui;

import com.badlogic.gdx.utils.Array;

import java.util.Arrays;

/**
 * Keeps no state of its own besides leadLetter; every decision reads view, and both chooseCard and
 * scoreBid dereference view.table at once, so the seat's table must be set before either runs.
 */
public final class CardStrategy {
    public TrumpSeat view;

    /**
     * Set by scoreBid to 'J' when no suit holds more than one of the bid cards, or to the first
     * letter of the chosen suit's name, such as 'C' for CLUB; left as it was when scoreBid returns
     * 16 early or finds the longest suit at zero or five and more cards.
     */
    public char leadLetter;

    public CardStrategy(TrumpSeat view) {
        this.view = view;
    }

    /**
     * Returns the card to play. toBeat null means this seat leads; otherwise toBeat.suit is the
     * suit to follow. cardsPlayed is read as the cards already in this trick, and a size of three
     * marks this seat as last. table.trickCards is what the code checks for cards seen before. On
     * the following paths the trump may be opened by this call.
     */
    public final Card chooseCard(Array<Card> cardsPlayed, Card toBeat) {
        // table.trickCards, used with the hand to judge whether every higher rank of a suit is
        // gone, and to ask whether a suit has shown before.
        Array<Card> cards = view.table.trickCards;

        if (toBeat == null) {
            // Only a hand of eight cards takes this branch, and every path inside it returns, so
            // the lead rules further down apply only once the hand is smaller.
            if (view.getCards().size == 8) {
                //this is the first round. definitely chose wisely
                Array<Card> mineCards = view.getCards();
                Card ret;

                // With the bet shown, table.getTrumpSuit() is the suit weighed. Holding its jack and
                // nine, more than three cards lead the best card. Holding the jack without the
                // nine, five or more lead the best card. Shorter holdings lead from the other
                // suits through chooseLead.
                if (view.showingBet) {
                    // leadSuits holds the cards of table.getTrumpSuit(), opp every other card;
                    // chooseLead is always handed opp, so the lead then avoids that suit.
                    Array<Card> leadSuits = filterBySuit(mineCards, view.table.getTrumpSuit());
                    Array<Card> opp = filterExcludingSuit(mineCards, view.table.getTrumpSuit());

                    if (containsRank(leadSuits, Card.Rank.JACK)) {
                        if (containsRank(leadSuits, Card.Rank.NINE)) {
                            if (leadSuits.size <= 3) {
                                ret = chooseLead(opp);
                            } else {
                                ret = bestCard(leadSuits);
                            }
                        } else {
                            if (leadSuits.size <= 3) {
                                ret = chooseLead(opp);
                            } else if (leadSuits.size == 4) {
                                // Exactly four of the suit with the jack but no nine: the suit's
                                // lowest card leads only when it scores nothing, otherwise
                                // chooseLead picks from the other suits.
                                Card loser = lowestCard(leadSuits);
                                if (pointValue(loser) == 0) {
                                    ret = loser;
                                } else {
                                    ret = chooseLead(opp);
                                }
                            } else {
                                ret = bestCard(leadSuits);
                            }
                        }
                    } else if (leadSuits.size > 0 && pointValue(lowestCard(leadSuits)) == 0) {
                        ret = lowestCard(leadSuits);
                    } else {
                        ret = chooseLead(opp);
                    }
                    return ret;
                }

                // lead the jack of the shortest suit holding one
                Array<Card> jacks = filterByRank(mineCards, Card.Rank.JACK);
                if (jacks.size > 0) {
                    if (containsRank(mineCards, Card.Rank.JACK)) {
                        Array<Card> highClubs = filterBySuit(mineCards, Card.Suit.CLUB);
                        Array<Card> highDiamonds = filterBySuit(mineCards, Card.Suit.DIAMOND);
                        Array<Card> highHearts = filterBySuit(mineCards, Card.Suit.HEART);
                        Array<Card> highSpades = filterBySuit(mineCards, Card.Suit.SPADE);

                        // lowest ends as the shortest suit that holds a jack; ties keep the
                        // earlier suit in club, diamond, heart, spade order, because only a
                        // strictly smaller size replaces it. Example: jacks in clubs with three
                        // clubs and in hearts with two hearts pick hearts, and bestCard returns
                        // its jack, which no card beats.
                        Array<Card> lowest = null;

                        if (containsRank(highClubs, Card.Rank.JACK)) {
                            lowest = highClubs;
                        }
                        if (containsRank(highDiamonds, Card.Rank.JACK)) {
                            if (lowest == null) {
                                lowest = highDiamonds;
                            } else if (lowest.size > highDiamonds.size) {
                                lowest = highDiamonds;
                            }
                        }
                        if (containsRank(highHearts, Card.Rank.JACK)) {
                            if (lowest == null) {
                                lowest = highHearts;
                            } else if (lowest.size > highHearts.size) {
                                lowest = highHearts;
                            }
                        }
                        if (containsRank(highSpades, Card.Rank.JACK)) {
                            if (lowest == null) {
                                lowest = highSpades;
                            } else if (lowest.size > highSpades.size) {
                                lowest = highSpades;
                            }
                        }
                        ret = bestCard(lowest);
                    } else {
                        ret = null;
                    }
                } else if (pointValue(lowestCard(mineCards)) == 0) {
                    // nothing worth worrying about, lead from the shortest suit of pointless cards
                    ret = pickShortestSuitCard(filterByPoints(mineCards, false));
                } else {
                    // The lowest card scores here, so findLowest with no excluded suit scans the
                    // whole hand the same way lowestCard does.
                    ret = findLowest(mineCards, null);
                }
                return ret;
            }

            // Taken on later leads when the trump, shown through the bet or already set, is JOKER.
            if ((view.showingBet && view.table.getTrumpSuit() == Card.Suit.JOKER) ||
                    (view.table.getTrumpIfSet() != null && view.table.getTrumpIfSet() == Card.Suit.JOKER)) {
                // lead a suit's best card if nothing left can beat it
                Card clubs = bestCard(view.getCardsOfSuit(Card.Suit.CLUB));
                Card diamond = bestCard(view.getCardsOfSuit(Card.Suit.DIAMOND));
                Card hearts = bestCard(view.getCardsOfSuit(Card.Suit.HEART));
                Card spades = bestCard(view.getCardsOfSuit(Card.Suit.SPADE));

                // fullDeck joins table.trickCards and the hand, so a suit's best card counts as
                // top when every higher rank of that suit has been seen or is held. Suits are
                // tried club, diamond, heart, spade and the first match leads. Example: holding
                // the ace of hearts with the jack and nine of hearts in table.trickCards returns
                // that ace unless clubs or diamonds qualify first.
                Array<Card> fullDeck = new Array<Card>();
                fullDeck.addAll(cards);
                fullDeck.addAll(view.getCards());

                if (clubs != null && isTopRemaining(clubs, fullDeck)) {
                    return clubs;
                }
                if (diamond != null && isTopRemaining(diamond, fullDeck)) {
                    return diamond;
                }
                if (hearts != null && isTopRemaining(hearts, fullDeck)) {
                    return hearts;
                }
                if (spades != null && isTopRemaining(spades, fullDeck)) {
                    return spades;
                }
            }

            // A jack is led when its suit is absent from table.trickCards or when it is trump. Hand
            // order decides among several.
            Array<Card> jacks = filterByRank(view.getCards(), Card.Rank.JACK);
            if (jacks.size > 0) {
                for (Card jack: jacks) {
                    boolean leadSuitPresent = containsSuit(cards, jack.suit);
                    if (!leadSuitPresent) {
                        return jack;
                    }
                    if (view.table.getTrumpIfSet() != null && jack.suit == view.table.getTrumpIfSet()) {
                        return jack;
                    }
                }
            }

            // Reached when no jack was led. The exclusion below uses getTrumpSuit, so it also
            // works when the bet is shown but trump is not yet set.
            if (view.showingBet || view.table.getTrumpIfSet() != null) {

                if (view.table.getTrumpIfSet() != null && containsSuit(view.getCards(), view.table.getTrumpIfSet())) {
                    Array<Card> trumps = filterBySuit(view.getCards(), view.table.getTrumpIfSet());
                    // Example: with the ace as best trump and both the jack and nine of trump in
                    // table.trickCards, isTopRemaining passes and the ace leads; with the nine
                    // still unseen it does not.
                    Card bestTrump = bestCard(trumps);
                    // The best trump leads only when every higher trump is in table.trickCards.
                    if (isTopRemaining(bestTrump, cards)) {
                        return bestTrump;
                    }
                }

                Array<Card> lowerSuits = filterExcludingSuit(view.getCards(), view.table.getTrumpSuit());
                // When every card is of that suit the whole hand is used, so loser is null only
                // for an empty hand.
                if (lowerSuits.size <= 0) {
                    lowerSuits = view.getCards();
                }
                Card loser = lowestCard(lowerSuits);
                if (loser != null) {
                    return loser;
                }
            }

            // Reached when trump is neither shown nor set; gives null on an empty hand.
            return lowestCard(view.getCards());
        }

        Array<Card> mineCards = view.getCards();

        // never lose teammates trick if possible
        if (containsSuit(mineCards, toBeat.suit)) {
            // Holding the led suit, the card comes from suits; a lone card of it is returned with
            // no further choice.
            Array<Card> suits = filterBySuit(mineCards, toBeat.suit);
            if (suits.size == 1) {
                return suits.first();
            }
            if (isTeammateSeat()) {
                Card ret = null;
                // containsRank looks at every suit in cardsPlayed, so a jack of any suit already
                // in the trick sends play to the else branch.
                if (!containsRank(cardsPlayed, Card.Rank.JACK) &&
                        !containsCard(mineCards, toBeat.suit, Card.Rank.JACK)) {
                    // no jacks around, give the lowest
                    ret = lowestCard(suits);
                } else {
                    Card mine = bestCard(suits);
                    // Under JOKER trump a best card worth 2 points, that is a nine, is held back
                    // and the lowest of the suit goes instead.
                    if (Card.Suit.JOKER == view.table.getTrumpIfSet() && pointValue(mine) == 2) {
                        return lowestCard(suits);
                    }
                    // A best card worth points goes to the teammate. Example: holding the ace and
                    // king of the suit returns the ace, worth 1, since a king does not beat an
                    // ace.
                    if (pointValue(mine) > 0) {
                        ret = mine;
                    } else {
                        // my stuff scrubs, and there are jacks around, give lowest
                        ret = lowestCard(suits);
                    }
                }
                return ret;
            } else if (view.table.getTrumpIfSet() != null && view.table.getTrumpIfSet() != toBeat.suit) {
                // Any trump in cardsPlayed makes this seat give its lowest card of the suit
                // without testing what it could beat.
                if (containsSuit(cardsPlayed,view.table.getTrumpIfSet())) {
                    // play lowest
                    return lowestCard(suits);
                }

                if (containsSuit(cards, toBeat.suit)) {
                    // When the suit shows in table.trickCards, only the last player tries to win, and
                    // only if its best card beats the best of the suit played.
                    if (cardsPlayed.size == 3) {
                        // winnable ? play to win
                        Array<Card> toBeatSuits = filterBySuit(cardsPlayed, toBeat.suit);

                        // beats ignores suit, so both sides are first cut down to the led suit.
                        // Example: an ace led, a ten played, and this seat holding the nine
                        // returns the nine, because a nine beats an ace.
                        Card winner  = bestCard(toBeatSuits) ;
                        Card mine = bestCard(suits);
                        if (beats(mine, winner)) {
                            return mine;
                        }
                    }
                    // save the biggest card, play lowest
                    return lowestCard(suits);
                } else {
                    // playedBest is the best led-suit card in cardsPlayed, mineBest the best held
                    // one.
                    Card playedBest = bestCard(filterBySuit(cardsPlayed, toBeat.suit)) ;
                    Card mineBest = bestCard(suits);

                    // With the led suit absent from table.trickCards, isTopRemaining over
                    // trickCards plus the hand passes only for a jack: any higher card would have
                    // to be in suits, and bestCard would have chosen it.
                    if (beats(mineBest, playedBest)) {
                        Array<Card> allAll = new Array<Card>();
                        allAll.addAll(cards);
                        allAll.addAll(mineCards);
                        if (isTopRemaining(mineBest, allAll)) {
                            return mineBest;
                        }
                    }
                    // play lowest
                    return lowestCard(suits);
                }
            } else {
                // trump isn't in play or the lead suit is trump
                if (containsCard(mineCards, toBeat.suit, Card.Rank.JACK)) {
                    // bestCard returns the held jack, which no card beats.
                    return bestCard(suits);
                } else {
                    // Without the jack, the nine goes high only once that jack is in table.trickCards.
                    boolean has9 = containsCard(mineCards, toBeat.suit, Card.Rank.NINE);
                    // playedJack reads table.trickCards, not cardsPlayed, so a jack seen only in
                    // the current trick does not free the nine.
                    boolean playedJack = containsCard(cards, toBeat.suit, Card.Rank.JACK);
                    if (has9 && playedJack) {
                        return bestCard(suits);
                    }
                    return lowestCard(suits);
                }
            }
        } else {
            // Void in the led suit. trump can still be null here and is reassigned after openTrump
            // below.
            Card.Suit trump = view.table.getTrumpIfSet();

            // teammate leads
            if (isTeammateSeat()) {
                // Under JOKER trump the first point card in hand order that is not top of its
                // suit, counting trickCards plus the hand, is given; a jack is always top, so it
                // is never chosen here.
                if (trump != null && trump == Card.Suit.JOKER) {
                    Array<Card> toss = filterByPoints(mineCards, true);
                    for (Card card: toss) {

                        Array<Card> allCards = new Array<Card>();
                        allCards.addAll(cards);
                        allCards.addAll(mineCards);

                        if (!isTopRemaining(card, allCards)) {
                            return card;
                        }
                    }
                    // Every point card is top of its suit, or none is held: the lowest card of the
                    // hand goes.
                    return lowestCard(mineCards);
                }

                if (cardsPlayed.size == 3) {
                    // last to play: dump points if possible
                    Array<Card> planPoints = filterByPoints(mineCards, true);
                    if (planPoints.size > 0) {

                        // This test reads getTrumpSuit, not trump. Jacks are skipped, and a point
                        // card goes only when it is not top over table.trickCards alone; if none
                        // qualifies the lowest card of the hand goes.
                        if (view.table.getTrumpSuit() == Card.Suit.JOKER) {
                            for (Card card : planPoints) {
                                if (pointValue(card) == 3)  {
                                    continue;
                                }
                                if (!isTopRemaining(card, cards)) {
                                    return card;
                                }
                            }

                            return lowestCard(mineCards);

                        } else {
                            for (Card card : planPoints) {
                                // Prefers a point card whose suit is in table.trickCards. Otherwise the
                                // pick is random, so it is not repeatable.
                                if (containsSuit(cards, card.suit)) {
                                    return card;
                                }
                            }

                            Card rand = planPoints.random();
                            return rand;
                        }
                    } else {
                        return lowestCard(mineCards);
                    }
                } else if (trump != null) {
                    // A trump already in the trick: the best non-trump is given, or the best of
                    // the whole hand when every card is trump.
                    if (containsSuit(cardsPlayed, trump)) {
                        Array<Card> nonTrumps = filterExcludingSuit(mineCards, trump);
                        return bestCard(nonTrumps.size > 0 ? nonTrumps : mineCards);
                    } else if (sumPoints(cardsPlayed) > 0) {
                        // points in play, trump in if possible
                        if (containsSuit(mineCards, trump)) {
                            return lowestCard(filterBySuit(mineCards, trump));
                        } else {
                            return bestCard(mineCards);
                        }
                    } else {
                        return lowestCard(mineCards);
                    }
                } else {
                    // Trump not set. With points in cardsPlayed and the led suit already in
                    // table.trickCards, this seat opens trump and rereads it from view.table
                    // before looking for trump in the hand.
                    if (sumPoints(cardsPlayed) > 0) {
                        if (containsSuit(cards, toBeat.suit)) {
                            if (!view.table.trumpSet) {
                                view.openTrump();
                                trump = view.table.getTrumpIfSet();
                            }
                            // play trump if you have it
                            if (containsSuit(mineCards, trump)) {
                                return lowestCard(filterBySuit(mineCards, trump));
                            } else {
                                // can't trump if you don't have trump
                                return lowestCard(mineCards);
                            }
                        } else {
                            // Led suit not yet in table.trickCards: the best card that is not a
                            // jack is given, falling back to the whole hand when every card is a
                            // jack.
                            Array<Card> nonJacks = new Array<Card>();
                            for (Card card : mineCards) {
                                if (card.rank != Card.Rank.JACK) {
                                    nonJacks.add(card);
                                }
                            }
                            return bestCard(nonJacks.size > 0 ? nonJacks : mineCards);
                        }
                    } else {
                        return lowestCard(mineCards);
                    }
                }

            }  else {
                // forced marks that this call opened trump; every trump play then takes the lowest
                // trump.
                boolean forced = false;

                // the opposing seat has the lead. try to steal it
                if (trump != null && trump == Card.Suit.JOKER) {
                    // JOKER trump: always the lowest card, with no attempt to win.
                    return lowestCard(mineCards);
                }
                // Trump still unset: this seat opens it and rereads it, which sets forced for the
                // checks below.
                if (trump == null && !view.table.trumpSet) {
                    view.openTrump();
                    trump = view.table.getTrumpIfSet();
                    forced = true;
                }
                //take it by force, play lowest if unable to win
                if (cardsPlayed.size == 3 && containsSuit(mineCards, trump)) {
                    if (forced) {
                        return lowestCard(filterBySuit(mineCards, trump));
                    }
                    if (containsSuit(cardsPlayed, trump)) {
                        // beat the best trump played if possible
                        Card previousMax = bestCard(filterBySuit(cardsPlayed, trump));
                        Array<Card> mineTrumps = filterBySuit(mineCards, trump);
                        // Example: the best trump in cardsPlayed is an ace and this seat holds the
                        // jack, nine and king of trump; strongestBeating returns the nine, the
                        // weakest card that still beats the ace.
                        Card trumpEquivalent = strongestBeating(mineTrumps, previousMax);
                        if (trumpEquivalent != null) {
                            return trumpEquivalent;
                        }

                        //play lowest non-trump
                        Array<Card> nonTrumps = filterExcludingSuit(mineCards, trump);
                        Card lowestNonTrump = lowestCard(nonTrumps.size > 0 ? nonTrumps : mineCards);
                        if (lowestNonTrump != null) {
                            return lowestNonTrump;
                        }
                        Card lowestCrd = lowestCard(mineCards);

                        return lowestCrd;
                    } else {
                        // trump hasn't been played yet
                        if (sumPoints(cardsPlayed) > 0 ) {
                            // Points in cardsPlayed and no trump in it: the lowest trump is
                            // played.
                            return lowestCard(filterBySuit(mineCards, trump));
                        } else {
                            // No points: the lowest non-trump goes; findLowest returns null only
                            // when every card is trump.
                            Card find = findLowest(mineCards, trump);
                            if (find != null) {
                                return find;
                            }
                            // play lowest if its all trump
                            return lowestCard(mineCards);
                        }

                    }
                }
                // Reached when cardsPlayed holds fewer than three cards or this seat holds no
                // trump, since the block above returns on every path.
                if (containsSuit(cards, toBeat.suit)) {
                    // Points here are counted over table.dealtCards, not cardsPlayed.
                    if (sumPoints(view.table.dealtCards) > 0) {
                        // points on the table, go in hard
                        if (containsSuit(mineCards, trump)) {
                            // Holding the trump jack, bestCard returns it.
                            if (containsCard(mineCards, trump, Card.Rank.JACK)) {
                                //go for the jack
                                return bestCard(filterBySuit(mineCards, trump));
                            } else {
                                // Same steps as the last-seat case above: beat the best trump
                                // played with the weakest trump able to, else give the lowest
                                // non-trump.
                                if (containsSuit(cardsPlayed, trump)) {
                                    // beat the best trump played if possible
                                    Card previousMax = bestCard(filterBySuit(cardsPlayed, trump));
                                    Array<Card> mineTrumps = filterBySuit(mineCards, trump);
                                    Card trumpEquivalent = strongestBeating(mineTrumps, previousMax);
                                    if (trumpEquivalent != null) {
                                        return trumpEquivalent;
                                    }

                                    //play lowest non-trump
                                    Array<Card> nonTrumps = filterExcludingSuit(mineCards, trump);
                                    Card lowestNonTrump = lowestCard(nonTrumps.size > 0 ? nonTrumps : mineCards);
                                    if (lowestNonTrump != null) {
                                        return lowestNonTrump;
                                    }
                                    Card lowestCrd = lowestCard(mineCards);
                                    return lowestCrd;
                                } else {
                                    // No trump in cardsPlayed yet: the lowest trump is played.
                                    return lowestCard(filterBySuit(mineCards, trump));
                                }
                            }
                        } else {
                            // can't trump if you don't have trump
                            return lowestCard(mineCards);
                        }

                    } else {
                        if (containsSuit(mineCards, trump)) {
                            if (containsCard(mineCards, trump, Card.Rank.JACK)) {
                                return bestCard(filterBySuit(mineCards, trump));
                            } else {
                                if (forced) {
                                    return lowestCard(filterBySuit(mineCards, trump));
                                }
                                // The jack, nine, ace and ten of the led suit are all in
                                // table.trickCards: the lowest card of the hand is given rather
                                // than a trump.
                                if (containsCard(cards, toBeat.suit, Card.Rank.JACK) &&
                                        containsCard(cards, toBeat.suit, Card.Rank.NINE) &&
                                        containsCard(cards, toBeat.suit, Card.Rank.ACE) &&
                                        containsCard(cards, toBeat.suit, Card.Rank.TEN)) {
                                    // the lead card is unkillable, just drop trash
                                    return lowestCard(mineCards);
                                } else {
                                    Array<Card> trumps = filterBySuit(mineCards, trump);
                                    return lowestCard(trumps);
                                }

                            }
                        } else {
                            // can't trump if you don't have trump
                            return lowestCard(mineCards);
                        }
                    }

                } else {
                    // Led suit not yet in table.trickCards: a trump goes only when forced, when
                    // table.dealtCards carries points, or when the lowest trump itself scores;
                    // otherwise control falls to the lowest card at the end.
                    if (containsSuit(mineCards, trump)) {
                        if (forced) {
                            return lowestCard(filterBySuit(mineCards, trump));
                        }

                        Card min = lowestCard(filterBySuit(mineCards, trump));
                        if (sumPoints(view.table.dealtCards) > 0 || pointValue(min) > 0 ) {
                            return min;
                        }
                    }
                }
            }
        }
        // dump trash or trump
        return lowestCard(mineCards);
    }

    /**
     * True when every rank above card in its suit, in the order jack, nine, ace, ten, king, queen,
     * eight, seven, is present in allCards. A jack is always true, and any rank outside that list
     * is always false. Example: a ten of spades is top once the jack, nine and ace of spades are
     * all in allCards, whatever else is there.
     */
    private static boolean isTopRemaining(Card card, Array<Card> allCards) {
        Card.Rank rank = card.rank;
        Card.Suit suit = card.suit;

        if (rank == Card.Rank.JACK) {
            return true;
        }
        if (rank == Card.Rank.NINE && containsCard(allCards, suit, Card.Rank.JACK)) {
            return true;
        }
        if (rank == Card.Rank.ACE &&
                containsCard(allCards, suit, Card.Rank.JACK) &&
                containsCard(allCards, suit, Card.Rank.NINE)) {
            return true;
        }
        if (rank == Card.Rank.TEN &&
                containsCard(allCards, suit, Card.Rank.JACK) &&
                containsCard(allCards, suit, Card.Rank.NINE) &&
                containsCard(allCards, suit, Card.Rank.ACE)) {
            return true;
        }
        if (rank == Card.Rank.KING &&
                containsCard(allCards, suit, Card.Rank.JACK) &&
                containsCard(allCards, suit, Card.Rank.NINE) &&
                containsCard(allCards, suit, Card.Rank.ACE) &&
                containsCard(allCards, suit, Card.Rank.TEN)) {
            return true;
        }

        if (rank == Card.Rank.QUEEN &&
                containsCard(allCards, suit, Card.Rank.JACK) &&
                containsCard(allCards, suit, Card.Rank.NINE) &&
                containsCard(allCards, suit, Card.Rank.ACE) &&
                containsCard(allCards, suit, Card.Rank.TEN) &&
                containsCard(allCards, suit, Card.Rank.KING)) {
            return true;
        }

        if (rank == Card.Rank.EIGHT &&
                containsCard(allCards, suit, Card.Rank.JACK) &&
                containsCard(allCards, suit, Card.Rank.NINE) &&
                containsCard(allCards, suit, Card.Rank.ACE) &&
                containsCard(allCards, suit, Card.Rank.TEN) &&
                containsCard(allCards, suit, Card.Rank.KING) &&
        containsCard(allCards, suit, Card.Rank.QUEEN)) {
            return true;
        }

        if (rank == Card.Rank.SEVEN &&
                containsCard(allCards, suit, Card.Rank.JACK) &&
                containsCard(allCards, suit, Card.Rank.NINE) &&
                containsCard(allCards, suit, Card.Rank.ACE) &&
                containsCard(allCards, suit, Card.Rank.TEN) &&
                containsCard(allCards, suit, Card.Rank.KING) &&
                containsCard(allCards, suit, Card.Rank.QUEEN) &&
                containsCard(allCards, suit, Card.Rank.EIGHT)) {
            return true;
        }
        return false;
    }

    // the weakest card of the array that still beats the given card
    private static Card strongestBeating(Array<Card> cards, Card card) {
        // Null when the array is empty or no card beats the given one. Among equal ranks the later
        // one is kept, because an equal rank never beats the card already kept.
        Card ret = null;

        for (int i = 0; i < cards.size; i ++) {
            Card current = cards.get(i);
            if (beats(current, card)) {
                if (ret == null) {
                    ret = cards.get(i);
                } else if (!beats(cards.get(i), ret)) {
                    ret = cards.get(i);
                }
            }
        }
        return ret;
    }

    /**
     * True when this seat and table.lastSeat both sit LEFT or RIGHT, or this seat is TOP and
     * lastSeat is BOTTOM; every other pairing returns false.
     */
    private boolean isTeammateSeat() {
        if ((view.getSide() == GameSave.Side.LEFT || view.getSide() == GameSave.Side.RIGHT) &&
                (view.table.lastSeat.getSide() == GameSave.Side.LEFT ||
                        view.table.lastSeat.getSide() == GameSave.Side.RIGHT)) {
            return true;
        }
        if (view.getSide() == GameSave.Side.TOP &&
                view.table.lastSeat.getSide() == GameSave.Side.BOTTOM) {
            return true;
        }
        return  false;
    }


    /**
     * Leads from the shortest suit holding a jack, ties going to the jack met first in mineCards:
     * more than two cards there lead the suit's lowest, two or fewer lead the jack itself.
     * Example: a jack with three spades and a jack with two clubs picks clubs and leads its jack.
     * Without jacks, a pointless lowest card leads from the shortest suit of pointless cards, else
     * findLowest takes the lowest card. mineCards must hold a card, as pointValue reads the rank
     * of what lowestCard returns.
     */
    private static Card chooseLead(Array<Card> mineCards) {
        Array<Card> jacks = filterByRank(mineCards, Card.Rank.JACK);
        if (jacks.size > 0) {
            Array<Card> lowCards = null;
            for (Card jack: jacks) {
                Array<Card> suits = filterBySuit(mineCards, jack.suit);
                if (lowCards == null) {
                    lowCards = suits;
                } else {
                    if (lowCards.size > suits.size) {
                        lowCards = suits;
                    }
                }
            }
            if (lowCards.size > 2) {
                return lowestCard(lowCards);
            } else {
                return findCard(lowCards, lowCards.first().suit, Card.Rank.JACK);
            }
        } else if (pointValue(lowestCard(mineCards)) == 0) {
            Card aces = pickShortestSuitCard(filterByPoints(mineCards, false));

            return aces;
        } else {
            return findLowest(mineCards, null);
        }
    }

    /**
     * hasPoints true keeps cards worth more than zero, false keeps cards worth nothing; a new
     * array in mineCards order is returned.
     */
    private static Array<Card> filterByPoints(Array<Card> mineCards, boolean hasPoints) {
        Array<Card> planPoints = new Array<Card>();
        for (Card card : mineCards) {
            if (hasPoints) {
                if (pointValue(card) > 0) {
                    planPoints.add(card);
                }
            } else {
                if (pointValue(card) == 0) {
                    planPoints.add(card);
                }
            }
        }
        return planPoints;
    }

    // lowest card not of the given suit
    private static Card findLowest(Array<Card> suits, Card.Suit suit) {
        // Same scan as lowestCard but skipping cards of suit: a null suit skips nothing, and the
        // result is null when every card is skipped or the array is empty.
        Card mineMin = null;
        for (int i = 0; i < suits.size; i ++) {
            if (suit != null && suits.get(i).suit == suit) {
                continue;
            }
            if (mineMin == null) {
                mineMin = suits.get(i);
            } else if (!beats(suits.get(i), mineMin)) {
                mineMin = suits.get(i);
            }
        }
        return mineMin;
    }

    /**
     * Finds the shortest non-empty suit among clubs, diamonds, hearts and spades, keeping the
     * earlier one on ties, and returns its lowest card; cards of any other suit are ignored, and
     * an array holding none of the four gives null.
     */
    private static Card pickShortestSuitCard(Array<Card> pointsArray) {
        Array<Card> mineClubs = filterBySuit(pointsArray, Card.Suit.CLUB);
        Array<Card> diamonds = filterBySuit(pointsArray, Card.Suit.DIAMOND);
        Array<Card> hearts = filterBySuit(pointsArray, Card.Suit.HEART);
        Array<Card> spades = filterBySuit(pointsArray, Card.Suit.SPADE);

        Array<Card> lowest = null;
        if (mineClubs.size > 0) {
            lowest = mineClubs;
        }
        if (diamonds.size > 0) {
            if (lowest == null) {
                lowest = diamonds;
            } else if (lowest.size > diamonds.size) {
                lowest = diamonds;
            }

        }

        if (hearts.size > 0) {
            if (lowest == null) {
                lowest = hearts;
            } else if (lowest.size > hearts.size) {
                lowest = hearts;
            }

        }

        if (spades.size > 0) {
            if (lowest == null) {
                lowest = spades;
            } else if (lowest.size > spades.size) {
                lowest = spades;
            }
        }
        Card aces = lowestCard(lowest);
        return aces;
    }

    /**
     * Keeps the first card and replaces it with each later card that does not beat it, so ties go
     * to the later card and suit plays no part. Example: ace, ten, nine gives the ten: the ten
     * does not beat the ace, then the nine beats the ten and is passed over. Null on null or
     * empty.
     */
    private static Card lowestCard(Array<Card> cards) {
        if (cards == null || cards.size == 0) {
            return null;
        }

        Card loser = cards.first();
        int i = 1;
        for (; i < cards.size; i ++) {
            if (!beats(cards.get(i), loser)) {
                loser = cards.get(i);
            }
        }
        return loser;
    }

    /**
     * Enum suits compare by identity with ==; the scan stops at the first match.
     */
    private static boolean containsSuit(Array<Card> cards, Card.Suit suit) {
        for (int i = 0; i < cards.size; i ++) {
            if (cards.get(i).suit == suit) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsCard(Array<Card> cards, Card.Suit suit, Card.Rank rank) {
        for (int i = 0; i < cards.size; i ++) {
            Card card = cards.get(i);
            if (card.suit == suit && card.rank == rank) {
                return true;
            }
        }
        return false;
    }

    private static Card findCard(Array<Card> cards, Card.Suit suit, Card.Rank rank) {
        for (int i = 0; i < cards.size; i ++) {
            Card card = cards.get(i);
            if (card.suit == suit && card.rank == rank) {
                return card;
            }
        }
        return null;
    }

    private static boolean containsRank(Array<Card> cards, Card.Rank rank) {
        for (int i = 0; i < cards.size; i ++) {
            if (cards.get(i).rank == rank) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves to each later card that beats the current best and stops at the first jack, since
     * beats never lets anything top a jack. Example: ten, ace, nine gives the nine. Ties keep the
     * earlier card; null on null or empty.
     */
    private static Card bestCard(Array<Card> cards) {
        if (cards == null || cards.size == 0) {
            return null;
        }

        Card max = cards.first();

        if (max.rank == Card.Rank.JACK) {
            return max;
        }

        int i = 1;
        for (; i < cards.size; i ++) {
            if (beats(cards.get(i), max)) {
                max = cards.get(i);
                if (max.rank == Card.Rank.JACK) {
                    return max;
                }
            }
        }
        return max;
    }

    /**
     * Compares ranks only, suits ignored. Against an ace only a nine or jack wins; against a ten a
     * nine, ace or jack; against a nine only a jack; against a jack nothing. Against a king or
     * queen a jack, nine, ten or ace wins, or any rank declared later in Card.Rank; against a
     * seven or eight only a rank declared later wins. Any other rank of comp gives false.
     */
    private static boolean beats(Card mine, Card comp) {
        switch (comp.rank) {
            case ACE: {
                if (mine.rank == Card.Rank.NINE || mine.rank == Card.Rank.JACK) {
                    return true;
                }
                break;
            }
            case KING: {
            }
            case QUEEN: {
                if (mine.rank == Card.Rank.JACK ||
                        mine.rank == Card.Rank.NINE ||
                        mine.rank == Card.Rank.TEN ||
                        mine.rank == Card.Rank.ACE) {
                    return true;
                }
                if (comp.rank.ordinal() < mine.rank.ordinal()) {
                    return true;
                }
                break;
            }
            case JACK: {
                break;
            }
            case SEVEN: {

            }
            case EIGHT: {
                if (comp.rank.ordinal() < mine.rank.ordinal()) {
                    return true;
                }
                break;
            }
            case NINE: {
                if (mine.rank == Card.Rank.JACK) {
                    return true;
                }
                break;
            }
            case TEN:{
                if (mine.rank == Card.Rank.NINE || mine.rank == Card.Rank.ACE
                        || mine.rank == Card.Rank.JACK) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns 16 for a newBid of 0, otherwise newBid + 1 as a raise or -1. A minimum bid comes
     * from the longest suit count in newCards and the points of the suits, and a raise happens
     * only while newBid is below it. The counts come from newCards, while the suit picks below
     * read the hand through view.getCardsOfSuit.
     */
    public final int scoreBid(Array<Card> newCards, int newBid) {
        boolean iAmLeader = view.table.priority == view.getSide().ordinal();
        if (newBid == 0) {
            return  16;
        }

        int minBid = -1;

        // count the cards of each suit
        int[] counter = new int[4];
        counter[0] = filterBySuit(newCards, Card.Suit.CLUB).size;
        counter[1] = filterBySuit(newCards, Card.Suit.DIAMOND).size;
        counter[2] = filterBySuit(newCards, Card.Suit.HEART).size;
        counter[3] = filterBySuit(newCards, Card.Suit.SPADE).size;

        // After sorting, counter[3] is the longest suit's count; a count of zero or of five and
        // more leaves minBid at -1, so any newBid of -1 or more then returns -1.
        Arrays.sort(counter);

        //Pessimistic bidding. Assign which card to lead and the lowest minimum bid we can accept for this hand.

        if (counter[3] == 1) {
            // Longest suit of one card: the points of all newCards set minBid. Example: 7 points
            // give 18, while 3 or fewer leave -1.
            leadLetter = 'J';
            Array<Card> points = newCards;
            int ptCnt = sumPoints(points);

            if (ptCnt > 3) {
                if (ptCnt <= 6) {
                    minBid = 17;
                } else if (ptCnt <= 8) {
                    minBid = 18;
                } else if (ptCnt <= 10) {
                    minBid = 19;
                } else {
                    minBid = 20;
                }
            }
        } else if (counter[3] == 3) {
            // topSuit is the first held suit of three cards in club, diamond, heart, spade order;
            // lowerPtCnt scores the first single-card suit, or spades when no suit has one card.
            Array<Card> topSuit;

            Array clubs = view.getCardsOfSuit(Card.Suit.CLUB);
            Array diamonds = view.getCardsOfSuit(Card.Suit.DIAMOND);
            Array hearts = view.getCardsOfSuit(Card.Suit.HEART);
            Array spades = view.getCardsOfSuit(Card.Suit.SPADE);

            if (clubs.size == 3) {
                topSuit = clubs;
            } else if (diamonds.size == 3) {
                topSuit = diamonds;
            } else if (hearts.size == 3) {
                topSuit = hearts;
            } else {
                topSuit = spades;
            }
            int ptCnt = sumPoints(topSuit);

            int lowerPtCnt = -1;
            if (clubs.size == 1) {
                lowerPtCnt = sumPoints(clubs);
            } else if (diamonds.size == 1){
                lowerPtCnt = sumPoints(diamonds);
            } else if (hearts.size == 1){
                lowerPtCnt = sumPoints(hearts);
            } else {
                lowerPtCnt = sumPoints(spades);
            }
            // First letter of the suit's name, for example 'H' for HEART.
            leadLetter = topSuit.get(0).suit.name().toUpperCase().substring(0, 1).charAt(0);

            // Example: a top suit worth 5 with a 3-point single gives 19 + 2 + 1 = 22; 2 points
            // with a 1-point single give 17; 0 or 1 point reach 17 only with a 3-point single.
            if (ptCnt > 1) {

                if (ptCnt <= 2) {
                    if (lowerPtCnt < 3) {
                        minBid = 17;
                    } else {
                        minBid = 18;
                    }
                } else {
                    minBid = ptCnt - 3 + 19;
                    if (lowerPtCnt == 3) {
                        minBid++;
                    }

                }
            } else {
                if (lowerPtCnt >= 3) {
                    minBid = 17;
                }
            }
        } else if (counter[3] == 2){
            Array<Card> lowerSuit = null;
            Array<Card> topSuit = null;

            Array clubs = view.getCardsOfSuit(Card.Suit.CLUB);
            Array diamonds = view.getCardsOfSuit(Card.Suit.DIAMOND);
            Array hearts = view.getCardsOfSuit(Card.Suit.HEART);
            Array spades = view.getCardsOfSuit(Card.Suit.SPADE);
            // topSuit takes the first two-card suit; every other card, a second two-card suit
            // included, goes into lowerSuit.
            lowerSuit = new Array<Card>();
            if (clubs.size == 2) {
                topSuit = clubs;
            } else {
                lowerSuit.addAll(clubs);
            }
            if (diamonds.size == 2) {
                if (topSuit == null) {
                    topSuit = diamonds;
                } else {
                    lowerSuit.addAll(diamonds);
                }
            } else {
                lowerSuit.addAll(diamonds);
            }
            if (hearts.size == 2) {
                if (topSuit == null) {
                    topSuit = hearts;
                } else {
                    lowerSuit.addAll(hearts);
                }
            } else {
                lowerSuit.addAll(hearts);
            }
            if (spades.size == 2) {
                if (topSuit == null) {
                    topSuit = spades;
                } else {
                    lowerSuit.addAll(spades);
                }
            } else {
                lowerSuit.addAll(spades);
            }

            // If lowerSuit scores more, the two swap, so topSuit can become the merged array, and
            // leadLetter then takes the suit of its first card.
            if (sumPoints(topSuit) < sumPoints(lowerSuit)) {
                Array temp = topSuit;
                topSuit = lowerSuit;
                lowerSuit = temp;
            }

            int topPtCnt = sumPoints(topSuit);
            int lowerPtCnt = sumPoints(lowerSuit);
            leadLetter = topSuit.get(0).suit.name().toUpperCase().substring(0, 1).charAt(0);

            // Example: topPtCnt 5 with lowerPtCnt 3 gives 18 + 2 + 2 = 22; a topPtCnt of 2 or less
            // leaves -1.
            if (topPtCnt > 2) {
                if (lowerPtCnt <= 1) {
                    minBid = topPtCnt - 3 + 18;
                } else {
                    minBid = topPtCnt - 3 + 18 + lowerPtCnt - 1;
                }
            }
        } else if (counter[3] == 4) {
            Array<Card> topSuit = null;
            Array clubs = view.getCardsOfSuit(Card.Suit.CLUB);
            Array diamonds = view.getCardsOfSuit(Card.Suit.DIAMOND);
            Array hearts = view.getCardsOfSuit(Card.Suit.HEART);
            Array spades = view.getCardsOfSuit(Card.Suit.SPADE);

            if (clubs.size == 4) {
                topSuit = clubs;
            } else if (diamonds.size == 4) {
                topSuit = diamonds;
            } else if (hearts.size == 4) {
                topSuit = hearts;
            } else {
                topSuit = spades;
            }

            int topPtCnt = sumPoints(topSuit);
            leadLetter = topSuit.get(0).suit.name().toUpperCase().substring(0, 1).charAt(0);

            // Four-card suit: 0 or 1 point give 17, 2 give 19, 3 or more give 20 + points - 3, so
            // 6 points give 23.
            if (topPtCnt <= 1) {
                minBid = 17;
            } else if (topPtCnt <= 2) {
                minBid = 19;
            } else {
                minBid = topPtCnt - 3 + 20;
            }
        }

        if (newBid < minBid) {
            // When iAmLeader holds, newBid itself comes back instead of a raise.
            if (iAmLeader) {
                return newBid;
            } else {
                // bidAhead holds when table.getCurrentSeat() and this seat both sit LEFT or RIGHT,
                // or the current seat is BOTTOM with this seat at TOP; then a gap under 2 gives
                // -1. Example: minBid 20 and newBid 19 give -1 with bidAhead and 20 without.
                boolean bidAhead = false;
                GameSave.Side currentSeat = view.table.getCurrentSeat().getSide();
                if ((currentSeat == GameSave.Side.LEFT || currentSeat == GameSave.Side.RIGHT)
                        && (view.getSide() == GameSave.Side.LEFT || view.getSide() == GameSave.Side.RIGHT)) {
                    bidAhead = true;
                } else if (currentSeat == GameSave.Side.BOTTOM && view.getSide() == GameSave.Side.TOP) {
                    bidAhead = true;
                }

                if (bidAhead){
                    if ((minBid-newBid) < 2) {
                        return -1;
                    } else {
                        return newBid + 1;
                    }
                }

                return newBid+1;
            }
        }

        return -1;
    }

    /**
     * A new array of the matching cards in input order; the input is not changed.
     */
    private static Array<Card> filterBySuit(Array<Card> mineCards, Card.Suit club) {
        Array<Card> clubCards = new Array<Card>();
        for (Card card : mineCards) {
            if (card.suit == club) {
                clubCards.add(card);
            }
        }
        return clubCards;
    }

    private static Array<Card> filterExcludingSuit(Array<Card> mineCards, Card.Suit suit) {
        Array<Card> exCards = new Array<Card>();
        for (Card card : mineCards) {
            if (card.suit != suit) {
                exCards.add(card);
            }
        }
        return exCards;
    }

    private static Array<Card> filterByRank(Array<Card> mineCards, Card.Rank rank) {
        Array<Card> ret = new Array<Card>();
        for (Card card : mineCards) {
            if (card.rank == rank) {
                ret.add(card);
            }
        }
        return ret;
    }

    /**
     * Sum of pointValue over the cards; a jack, nine, ace and ten together give 7.
     */
    private static int sumPoints(Array<Card> cards) {
        int ret = 0;
        for (Card card : cards) {
            ret += pointValue(card);
        }
        return ret;
    }

    /**
     * Jack 3, nine 2, ace 1, ten 1. The other listed ranks fall through their empty cases to 0,
     * and any rank not listed reaches the final return of 0.
     */
    private static int pointValue(Card card) {
        switch (card.rank) {
            case KING: {
            }
            case QUEEN: {

            }
            case EIGHT: {

            }
            case SEVEN: {

            }
            case SIX: {

            }
            case FIVE: {

            }
            case FOUR: {

            }
            case THREE: {

            }
            case TWO:  {
                return 0;
            }

            case JACK: {
                return 3;
            }

            case ACE: {
                return 1;
            }
            case NINE: {
                return 2;
            }
            case TEN: {
                return 1;
            }
        }
        return 0;
    }


}
