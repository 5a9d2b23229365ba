package b2

typealias r_2 = kotlinx.coroutines.channels.ClosedSendChannelException
