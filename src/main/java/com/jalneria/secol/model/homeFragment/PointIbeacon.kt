/*
 * Holds one beacon's ID, name, address and string coordinates together with the ID of the route it
 * belongs to; the constructor only copies each argument into the matching property.
 */
package com.jalneria.secol.model.homeFragment

class PointIbeacon(  ibeaconID: String,
                     ibeconName: String,
                     address: String,
                     longitude: String,
                     latitude: String,
                     routeID:Int){
    var  ibeconID:String

    var  ibeconName:String

    var  address:String

    var  longitude:String

    var  latitude:String


    var routeID:Int

    init {
        this.ibeconID = ibeaconID
        this.ibeconName = ibeconName
        this.address = address
        this.longitude = longitude
        this.latitude = latitude
        this.routeID = routeID
    }

}
