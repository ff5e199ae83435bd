/*
 * Stand-in for libtun2socks.so, the tun2socks executable that the SDK's SOCKS mode runs, which
 * cannot be had. It takes the arguments that Tun2SocksPlugin passes, listens on the --sock-path
 * unix socket, receives the tun descriptor that the app sends there and holds it until it is
 * ended (SIGTERM). It moves no packets.
 */
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

static const char *sock_path;

/* Receives one descriptor from client, or -1. */
static int receive_fd(int client) {
    char byte;
    char control[CMSG_SPACE(sizeof(int))];
    struct iovec iov = {&byte, 1};
    struct msghdr msg = {0};
    msg.msg_iov = &iov;
    msg.msg_iovlen = 1;
    msg.msg_control = control;
    msg.msg_controllen = sizeof(control);
    int fd = -1;
    if (recvmsg(client, &msg, 0) > 0) {
        struct cmsghdr *header = CMSG_FIRSTHDR(&msg);
        if (header != NULL && header->cmsg_level == SOL_SOCKET && header->cmsg_type == SCM_RIGHTS) {
            memcpy(&fd, CMSG_DATA(header), sizeof(int));
        }
    }
    return fd;
}

int main(int argc, char **argv) {
    for (int i = 1; i + 1 < argc; i++) {
        if (strcmp(argv[i], "--sock-path") == 0) {
            sock_path = argv[i + 1];
        }
    }
    if (sock_path == NULL) {
        fprintf(stderr, "tun2socks: --sock-path is required\n");
        return 2;
    }
    struct sockaddr_un address = {0};
    address.sun_family = AF_UNIX;
    strncpy(address.sun_path, sock_path, sizeof(address.sun_path) - 1);
    /* A socket left at the path by an earlier run goes first. The path is the one bound, which the
     * size of sun_path may have cut short. */
    unlink(address.sun_path);
    int server = socket(AF_UNIX, SOCK_STREAM, 0);
    if (server < 0 || bind(server, (struct sockaddr *) &address, sizeof(address)) < 0 || listen(server, 1) < 0) {
        perror("tun2socks: sock-path");
        return 1;
    }
    int tun = -1;
    while (tun < 0) {
        int client = accept(server, NULL, NULL);
        if (client >= 0) {
            tun = receive_fd(client);
            close(client);
        }
    }
    fprintf(stderr, "tun2socks: holding tun descriptor %d\n", tun);
    for (;;) {
        pause();
    }
}
