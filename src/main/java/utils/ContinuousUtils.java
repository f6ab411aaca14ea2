package utils;

import obj.Partition;

public class ContinuousUtils {

	/**
	 * Is this graph connected?
	 * 
	 * @param n
	 *            number of vertices
	 * @param m
	 *            number of edges
	 * @param nodei
	 *            front-end vertices of edges; 1-based index start
	 * @param nodej
	 *            back-end vertices of edges; 1-based index start
	 * @return true for connected; false for otherwise.
	 */
	public static boolean is_connected(int n, int m, Integer[] nodei, Integer[] nodej) {

		int i, j, k, r;
		// Adjacency lists share one array, with each edge stored at both ends, hence 2m entries
		// after the unused slot 0. Node i's neighbours sit at index[i]..index[i+1]-1. For n=3 with
		// edges (1,2),(2,3), degrees 1,2,1 give index 1,2,4,5.
		int[] neighbor = new int[m + m + 1];
		int[] degree = new int[n + 1];
		int[] index = new int[n + 2];
		int[] aux1 = new int[n + 1];
		int[] aux2 = new int[n + 1];
		int connect;

		for (i = 1; i <= n; i++) {
			degree[i] = 0;
		}

		for (j = 1; j <= m; j++) {
			degree[nodei[j]]++;
			degree[nodej[j]]++;
		}

		index[1] = 1;
		for (i = 1; i <= n; i++) {
			index[i + 1] = index[i] + degree[i];
			// degree is reset so the next loop can reuse it as the fill position within each
			// node's slice.
			degree[i] = 0;

		}

		for (j = 1; j <= m; j++) {
			neighbor[index[nodei[j]] + degree[nodei[j]]] = nodej[j];
			degree[nodei[j]]++;
			neighbor[index[nodej[j]] + degree[nodej[j]]] = nodei[j];
			degree[nodej[j]]++;

		}

		for (i = 2; i <= n; i++) {
			aux1[i] = 1;

		}
		// Depth-first search from node 1: aux1[i]==1 marks unvisited, aux2 is the stack and k its
		// top. n must be at least 1, as aux1[1] is written unconditionally.
		aux1[1] = 0;
		connect = 1;
		aux2[1] = 1;
		k = 1;

		do {
			i = aux2[k];
			k--;

			for (j = index[i]; j <= index[i + 1] - 1; j++) {

				r = neighbor[j];

				if (aux1[r] == 0)
					continue;
				// connect counts reached nodes and never exceeds n, so connect/n is 1 only when
				// all n were reached.
				if (++connect == n) {
					connect /= n;

					if (connect == 1)
						return true;
					else
						return false;
				}
				aux1[r] = 0;
				aux2[++k] = r;
			}

		} while (k != 0);

		connect /= n;

		if (connect == 1)
			return true;
		else
			return false;

	}

	/**
	 * To get the connected components of one partition graph. All nodes are
	 * information of LOCAL
	 * 
	 * @param n
	 *            number of nodes
	 * @param m
	 *            number of edges
	 * @param local_edge_from
	 *            relation
	 * @param local_edge_to
	 *            relation
	 * @param component
	 *            First local id; Second component id
	 */
	public static void connectedComponents(int n, int m, Integer[] local_edge_from, Integer[] local_edge_to,
			int[] component) {

		int[] numnodes = new int[n + 1];
		int[] aux = new int[n + 1];
		int[] index = new int[3];

		int nodeu, nodev, edges, key1, i, j, key2, key3, p, q, numcomp,
				compkey, r, tracka, trackb, typea, typeb, typec;

		index[1] = 1;
		index[2] = 2;
		q = 2;

		// Union by size: a root holds minus the last node of its list, other nodes hold their
		// root, and aux links each list's nodes.
		for (i = 1; i <= n; i++) {
			component[i] = -i;
			numnodes[i] = 1;
			aux[i] = 0;
		}
		j = 1;
		edges = m;

		// With m = 0 every node is its own component. An edge joining two roots
		// merges the smaller list into the larger. An edge inside one component is swapped to the
		// end and dropped, so edges 1..edges end up as a spanning forest.
		while (j <= edges) {
			nodeu = local_edge_from[j];
			nodev = local_edge_to[j];

			key1 = component[nodeu];
			if (key1 < 0)
				key1 = nodeu;

			key2 = component[nodev];
			if (key2 < 0)
				key2 = nodev;

			if (key1 != key2) {
				if (numnodes[key1] >= numnodes[key2]) {
					key3 = key1;
					key1 = key2;
					key2 = key3;
					typec = -component[key2];
				} else
					typec = Math.abs(component[key2]);

				aux[typec] = key1;
				component[key2] = component[key1];
				i = key1;

				do {
					component[i] = key2;
					i = aux[i];
				} while (i != 0);

				numnodes[key2] = numnodes[key2] + numnodes[key1];
				numnodes[key1] = 0;
				j++;
				if (j <= edges && j <= n)
					continue;
				else
					break;

			} else {
				if (j < edges) {
					local_edge_from[j] = local_edge_from[edges];
					local_edge_to[j] = local_edge_to[edges];
					local_edge_from[edges] = nodeu;
					local_edge_to[edges] = nodev;
					edges--;
					continue;

				} else {
					edges--;
					break;
				}
			}

		}

		numcomp = 0;

		// Roots are numbered 1..numcomp in node order, and every node takes its root's number.
		for (i = 1; i <= n; i++) {
			if (numnodes[i] == 0)
				continue;

			numcomp++;
			numnodes[numcomp] = numnodes[i];
			aux[i] = numcomp;
		}

		for (i = 1; i <= n; i++) {
			key3 = component[i];
			if (key3 < 0)
				key3 = i;

			component[i] = aux[key3];
		}

		// component[1..n] is final from here. The steps below only regroup the forest edges by
		// component in the edge arrays and set component[0].
		// n = 0 gives no component and ends here too.
		if (numcomp <= 1) {
			component[0] = numcomp;
			// as to if the nodes satisfies all nodes.
			return;
		}

		// Turns component sizes into first edge positions, since a component of s nodes owns s-1
		// forest edges: sizes 3,1,2 give starts 1,3,3.
		typeb = numnodes[1];
		numnodes[1] = 1;

		for (i = 2; i <= numcomp; i++) {
			typea = numnodes[i];
			numnodes[i] = numnodes[i - 1] + typeb - 1;
			typeb = typea;

		}

		for (i = 1; i <= edges; i++) {
			typec = local_edge_from[i];

			compkey = component[typec];
			aux[i] = numnodes[compkey];
			numnodes[compkey]++;
		}

		for (i = 1; i <= q; i++) {
			typea = index[i];

			while (typea > i) {
				typeb = index[typea];
				index[typea] = -typeb;
				typea = typeb;

			}
			index[i] = -index[i];
		}

		if (aux[1] >= 0) {
			for (j = 1; j <= edges; j++) {
				tracka = aux[j];

				while (tracka > j) {
					trackb = aux[tracka];
					aux[tracka] = -trackb;
					tracka = trackb;

				}
				aux[j] = -aux[j];
			}

		}

		for (i = 1; i <= q; i++) {

			typea = -index[i];

			if (typea >= 0) {
				r = 0;
				do {
					typea = index[typea];
					r++;
				} while (typea > 0);
				typea = i;

				for (j = 1; j <= edges; j++) {
					if (aux[j] > 0)
						continue;

					trackb = j;
					p = r;

					while (true) {
						tracka = trackb;
						key1 = typea == 1 ? local_edge_from[tracka] : local_edge_to[tracka];

						while (true) {
							typea = Math.abs(index[typea]);
							key1 = typea == 1 ? local_edge_from[tracka]
									: local_edge_to[tracka];

							tracka = Math.abs(aux[tracka]);

							key2 = typea == 1 ? local_edge_from[tracka] : local_edge_to[tracka];

							if (typea == 1)
								local_edge_from[tracka] = key1;
							else
								local_edge_to[tracka] = key1;

							key1 = key2;

							if (tracka == trackb) {
								p--;
								if (typea == i) {
									trackb = Math.abs(aux[trackb]);
									break;

								}

							}

						}
						if (p == 0)
							break;

					}

				}

			}

		}

		for (i = 1; i <= q; i++) {
			index[i] = Math.abs(index[i]);
		}

		if (aux[1] > 0) {
			component[0] = numcomp;
			return;

		}

		for (j = 1; j <= edges; j++) {
			aux[j] = Math.abs(aux[j]);
		}

		typea = 1;

		for (i = 1; i <= numcomp; i++) {
			typeb = numnodes[i];
			numnodes[i] = typeb - typea + 1;
			typea = typeb;

		}

		component[0] = numcomp;
		
	}

	/**
	 * Is one partition contiguous?
	 * 
	 * @param one_partition
	 *            the partition to check
	 * @return true for contiguous; false for otherwise
	 */
	public static boolean is_partition_connected(Partition one_partition) {
		
		int node_size = one_partition.all_node_indexes.size();
		// An id that no node has leaves an empty partition, which has nothing to join.
		if (node_size == 0)
			return true;
		// Slot 0 of the edge arrays is unused, so it is not counted.
		int edge_size = one_partition.local_edge_from.length - 1;
		
		return ContinuousUtils.is_connected(node_size, edge_size, one_partition.local_edge_from, one_partition.local_edge_to);
	}

}
