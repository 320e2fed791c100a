package roommembers

import join.RoomJoiner

/** The room service's join task in its 16-part form (`roomfactory.RoomServiceFactory`): the membership part it takes. */
interface RoomMembersFactory : RoomJoiner
