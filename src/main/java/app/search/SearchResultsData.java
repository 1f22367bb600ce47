/*
 * Search state that holds the matched users and messages, plus whether the user list can be
 * expanded.
 */
package app.search;

import java.util.List;


public final class SearchResultsData extends SearchState {
    public final boolean canExpandUsers;
    public final Object messages;
    public final Object users;
    public final int visibleUserCount;

    public SearchResultsData(boolean canExpandUsers, List list, List searchMessageDataList){
        this.users = list;
        this.messages = searchMessageDataList;
        this.canExpandUsers = canExpandUsers;
        // With canExpandUsers true, the count is fixed at 3; otherwise it is the full list size,
        // so 10 users with false give 10. The list must be non-null when canExpandUsers is false.
        this.visibleUserCount = canExpandUsers ? 3 : list.size();
    }

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof SearchResultsData) {
                final SearchResultsData searchResultsData = (SearchResultsData)obj;
                // visibleUserCount is left out of equality and hashing because it follows from
                // users and canExpandUsers.
                if(!this.users.equals(searchResultsData.users) || !this.messages.equals(searchResultsData.messages) || this.canExpandUsers != searchResultsData.canExpandUsers) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (users hash * 31 + messages hash) * 31 + the hash of canExpandUsers.
        return (this.messages.hashCode() + this.users.hashCode() * 0x1F) * 0x1F + Boolean.hashCode(this.canExpandUsers);
    }

    @Override
    public String toString() {
        return new StringBuilder("Data(users=").append(this.users).append(", messages=").append(this.messages).append(", canExpandUsers=").append(this.canExpandUsers).append(")").toString();
    }
}
