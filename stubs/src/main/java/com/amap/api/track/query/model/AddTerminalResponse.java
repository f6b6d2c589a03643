// Stand-in for AMap's track SDK AddTerminalResponse, which no registry serves (there is no track server): the
// stand-in client never answers with it, so it has no members.
package com.amap.api.track.query.model;

public class AddTerminalResponse {
}
