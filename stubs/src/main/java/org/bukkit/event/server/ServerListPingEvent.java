/* Stand-in for the Minecraft server API, not the real one. */
package org.bukkit.event.server;

public class ServerListPingEvent {
    private final int numPlayers;
    private String motd;

    public ServerListPingEvent(int numPlayers, String motd) {
        this.numPlayers = numPlayers;
        this.motd = motd;
    }

    public int getNumPlayers() {
        return numPlayers;
    }

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }
}
