/*
 * Holds a map point's coordinates as strings, the route it belongs to, a QR code and a sign
 * distance.
 */
package com.jalneria.secol.model.homeFragment

class PlacePoint( lat: String,lng: String,routeID:Int,signMaxDistance:Float,qrcode: String){
    lateinit var  lat:String
    lateinit var  lng:String
    lateinit var  qrcode:String
    var routeID:Int
    var distance:Float
    init {
       this.lat = lat
        this.lng = lng
        this.routeID = routeID
        // The constructor's signMaxDistance is stored under the name distance.
        this.distance = signMaxDistance
        this.qrcode = qrcode
    }
}
