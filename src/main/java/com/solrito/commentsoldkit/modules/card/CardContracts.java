/*
 * The card screen calls the Interactor methods and gets every result back through
 * InteractorOutput, which CardInteractor holds.
 */
package com.solrito.commentsoldkit.modules.card;

import com.solrito.commentsoldkit.entities.CSCard;

import java.util.List;

public interface CardContracts {
    interface InteractorOutput {
        void cardsReceived(List<CSCard> cards);
        void sourceSelected();
        void requestFailed(String message);
    }

    interface Interactor {
        void getCards();
        void selectCard(String cardID);
        void selectPayPal();
    }
}
