/*
 * Carries one user's standing in one game: the game's name and id, total and unallocated points, a
 * rank, and a list of per-strategy entries. Each entry is a nested StrategyGameValue that pairs a
 * strategy id with its points and allocation.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserGameScore implements Serializable {
        private static final long serialVersionUID = 1L;

        private String username;
        private String gameName;
        private Integer gameId;
        private Integer totalGamePoints;
        private Integer unallocatedPoints;
        /**
         * Starts as an empty ArrayList, so entries can be added to a fresh instance without a null
         * check. setStrategyPoints replaces this reference with the caller's list, which may be
         * null.
         */
        private List<StrategyGameValue> strategyPoints = new ArrayList<StrategyGameValue>();
        private Integer rank;
        
        
        public String getUsername() {
            return username;
        }
        public void setUsername(String username) {
            this.username = username;
        }
        public Integer getTotalGamePoints() {
            return totalGamePoints;
        }
        /**
         * The parameter is named totalPoints, but it is stored in totalGamePoints.
         */
        public void setTotalGamePoints(Integer totalPoints) {
            this.totalGamePoints = totalPoints;
        }
        public Integer getUnallocatedPoints() {
            return unallocatedPoints;
        }
        public void setUnallocatedPoints(Integer unallocatedPoints) {
            this.unallocatedPoints = unallocatedPoints;
        }
        /**
         * Returns the held list itself, so adding or removing entries through it changes this
         * object's state.
         */
        public List<StrategyGameValue> getStrategyPoints() {
            return strategyPoints;
        }
        public void setStrategyPoints(List<StrategyGameValue> strategyPoints) {
            this.strategyPoints = strategyPoints;
        }
        public String getGameName() {
            return gameName;
        }
        public void setGameName(String gameName) {
            this.gameName = gameName;
        }
        public Integer getGameId() {
            return gameId;
        }
        public void setGameId(Integer gameId) {
            this.gameId = gameId;
        }
        
        /**
         * One strategy's entry within a game score; all three fields are boxed and start null.
         */
        public static class StrategyGameValue implements Serializable{
            private static final long serialVersionUID = 1L;
            private Integer strategyId;
            private Integer strategyGamePoints;
            private Integer strategyAllocation;
            
            public Integer getStrategyId() {
                return strategyId;
            }
            public void setStrategyId(Integer strategyId) {
                this.strategyId = strategyId;
            }
            public Integer getStrategyGamePoints() {
                return strategyGamePoints;
            }
            public void setStrategyGamePoints(Integer strategyGamePoints) {
                this.strategyGamePoints = strategyGamePoints;
            }
            public Integer getStrategyAllocation() {
                return strategyAllocation;
            }
            public void setStrategyAllocation(Integer strategyAllocation) {
                this.strategyAllocation = strategyAllocation;
            }
            @Override
            public String toString() {
                // Appends each part only when its field is non-null, and a trailing separator
                // stays in place. Id 7, points 120 and allocation 40 give "StrategyGameValue
                // [stId=7, point=120, allocation=40%]". A null allocation gives "StrategyGameValue
                // [stId=7, point=120, ]", and all nulls give "StrategyGameValue []".
                return "StrategyGameValue ["
                        + (strategyId != null ? "stId=" + strategyId + ", " : "")
                        + (strategyGamePoints != null ? "point=" + strategyGamePoints
                                + ", " : "")
                        + (strategyAllocation != null ? "allocation=" + strategyAllocation + "%" : "") + "]";
            }
            
        }
        public Integer getRank() {
            return rank;
        }
        public void setRank(Integer rank) {
            this.rank = rank;
        }
}
